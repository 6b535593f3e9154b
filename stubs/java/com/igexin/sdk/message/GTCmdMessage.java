/*
 * Stand-in for the Getui push SDK's GTCmdMessage (plain stand-in): a command result as handed to
 * GTIntentService.onReceiveCommandResult; the action number tells its kind (10006 feedback,
 * 10009 set tag).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + "}";
    }
}
