// Stand-in for the forked MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerIndicator (not in
// upstream): the same indicator contract as buildins.commonnavigator.abs.IPagerIndicator, under the
// package some of the app's adapters import it from.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerIndicator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
}
