/*
 * Holds app-wide string constants for the WeChat OAuth and Alipay integrations: the WeChat app id
 * and secret, two WeChat endpoint URLs, and the Alipay app id, private key and public key.
 */
package com.lanrefen.rooms.Application;

public class AppConst {
    //微信appid，key
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String WEIXIN_AppSecret = "YOUR_WEIXIN_APP_SECRET";


    //请求AccessToken接口
    public static final String GET_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=";
    //请求用户信息接口
    public static final String GET_userinfo = "https://api.weixin.qq.com/sns/userinfo";


    //阿里appid，key，公钥
    public static final String ALBABA_APPID = "YOUR_ALIPAY_APPID";
    public static final String ALBABA_AppMIYAO = "YOUR_ALIPAY_PRIVATE_KEY";
    public static final String ALBABA_ALIPAY_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoShk+xTcYPHuN7HzsZKDMjprW3ySvNzyElKLzZ8y8LdKEVwluLHs5C3PQVLV3JP84uGAefvKsdhfKFBCjZUGbMwAji6JVR8Bzh9dcI9vj7Slu3fMLYcaTz2qcf35+9Dm4xvpsL3u//w1G3z8nxYVnencvmVJjmEq1FU6aOH760FjNnB9os2BU8B1xgaquhCuJbMUpiYnqR66oVftK5JKp32djacFw2ptr1t97Tan6HSm0iTpammcn2rWx+eMbT14ScyhaNwo1XHRA00KlBgUTJ6EC+Cck1avBrIf32tyaA96CG5lYNl/ER1KZ8sxfgQEj6DARfd8GJumcf+t7C0XzQIDAQAB";
}
