/*
 * An immutable role snapshot passed to uploadUserData: every value is fixed in the constructor and
 * read back only through getters.
 */
package prj.chameleon.entity;

/** The role that the game reports to the channel. */
public class UserUploadParam {
    /**
     * In the Luodun tests, actionType 1 to 3 reaches the SDK unchanged as role_type and any other
     * value, such as 4 or 7, becomes 0. A balance of 250 arrives as 250f.
     */
    private final int actionType, roleLevel, vipLevel, balance;
    private final String serverId, serverName, roleId, roleName, partyName;
    /**
     * The tests expect these times to be passed on as decimal strings, so 1700000000L becomes
     * "1700000000".
     */
    private final long roleCreateTime, roleUpdateTime;

    /**
     * The argument order mixes ints and strings, so swapping roleLevel, vipLevel or balance still
     * compiles and silently sends the wrong value.
     */
    public UserUploadParam(int actionType, String serverId, String serverName, String roleId,
            String roleName, int roleLevel, String partyName, int vipLevel,
            int balance, long roleCreateTime, long roleUpdateTime) {
        this.actionType = actionType;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.partyName = partyName;
        this.vipLevel = vipLevel;
        this.balance = balance;
        this.roleCreateTime = roleCreateTime;
        this.roleUpdateTime = roleUpdateTime;
    }

    public int getActionType() { return actionType; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public int getRoleLevel() { return roleLevel; }
    public String getPartyName() { return partyName; }
    public int getVipLevel() { return vipLevel; }
    public int getBalance() { return balance; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public long getRoleUpdateTime() { return roleUpdateTime; }
}
