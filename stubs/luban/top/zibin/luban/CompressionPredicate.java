// Stand-in for Luban's CompressionPredicate: decides which paths are compressed (the others are handed back as they are).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
