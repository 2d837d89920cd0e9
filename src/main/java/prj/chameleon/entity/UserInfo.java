/*
 * A mutable holder of a signed-in account's id, name and session token.
 */
package prj.chameleon.entity;

/** The account that a channel login signed in. */
public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;
}
