// Stand-in for GeTui push's GTCmdMessage: the result of a push command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
