/*
 * Holds constants for the encryption layer: a Base64 offset, a one-character replacement pair, an
 * application id, and client and server keys as Base64 strings, all static final and fixed at
 * class load.
 */
package com.fenmevan.httplibrary.encry;

//常量
public class ConstantsKey {

    /**
     * Parsed from a string during class initialization, giving 11; a malformed string would throw
     * there.
     */
    public static final int base64Offset = Integer.parseInt("11");
    /**
     * Pairs with base64ReplaceValue; both are single-character strings.
     */
    public static final String base64ReplaceKey = "l";
    public static final String base64ReplaceValue = "t";


    /**
     * Kept as a String, not an int.
     */
    public static final String APP_ID = "80990";

//    客户端私钥
    public static final String clientPrivateKey ="YOUR_CLIENT_PRIVATE_KEY";
//    客户端公钥
    public static final String clientPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj+CGEXKSjTfp+Jk+4dY8yHgY+XgTDCw9uXTRtMKLGocHxrFAPSfwmiZwVvK2MqC77zr+QZbL5RVgq/BI3/gXb0dzgBUTor3Jex/Dk2w9JvZYRPsaC4s66SzrDgBhmzrTnOoMZWAaIKCzNmxzmw5+bix2FSpW4GVmB0aAWoeaSLBd1frZn2T1q71cMNcCF+FlhK3MFX2gc8STAwWGeqL5zbL9BoIOwkPIn0vXYn6ebX3W3+Em9rOuMDihyYsNnzP37sDVuafxudvvJloM3kWg+e1VC540b+DTejKP8mk/8ZiwYHvAmSeP1N1fUWFkvVvGywFIuGb502izXXxuve8DkwIDAQAB";
//    服务器端私钥
    public static final String serverPrivateKey ="YOUR_SERVER_PRIVATE_KEY";
//    服务器端公钥
    public static final String serverPublicKey ="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAu8i+6O1LGnms3hip8eCTtKOefgWsJUXU6v0NZXtNsRQJVpEJaL8cRA18qQixcsrwJqTFrUpslDBowhFzzhahE6fPln6cz/J7qVj0i3l0HalXCB1V506xSWkXOI+RMsIRySuQ3z1HwL1UaW0WL6X10K7l1YVTLG8v4vnzzCEVCTMFutT/onO83lRMKfbxlC8i4i8KcvcLGcsIbYStRjgKYt/X+/eO69HRVa4lejBObZWmnFGCLyz3hufPFSrE1JE4m74DxWWnyFkp8gbJHc86oxWmKYVqQR4+041BaADwD1lnlDS/dxf1sPGbiFSMSl/LBTuc7S+XLknr7RxbNwsuIQIDAQAB";



}
