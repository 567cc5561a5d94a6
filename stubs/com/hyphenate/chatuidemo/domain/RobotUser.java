// Stand-in for the Easemob demo's robot user (com.hyphenate.chatuidemo.domain.RobotUser): a chat robot's name and nickname.
package com.hyphenate.chatuidemo.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username);
    }
}
