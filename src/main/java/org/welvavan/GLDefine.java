/*
 * Holds string constants for the platform bridge: a log tag, network and carrier labels, and the
 * values of the "type" field in the JSON messages.
 */
package org.welvavan;

public class GLDefine{
    public static final String   LogTitle = "flywest";
    /** 网络 */
    public static final String N2G = "net2g";
    public static final String N3G = "net3g";
    public static final String N4G = "net4g";
    public static final String NWifi = "netwifi";
    public static final String NUnknow = "netunknow";
    public static final String NUnconnect = "netunconnect";
    /** 运营商 */
    public static final String MChina = "chinamobile";
    public static final String MUnicom = "unicommobile";
    public static final String MTelecom = "telecommobile";
    public static final String MUnknow = "unknowmobile";
    /** SDK类型 */
    public static final String LoginType  = "login";
    public static final String PayType    = "pay";
    public static final String CreateType = "createRole";
    public static final String SubmitType = "submitRoleInfo";
    public static final String QuitType = "quit";
    public static final String ChangeType = "changeAccount";
    public static final String SwitchType = "switchAccount";
}
