// Stand-in for Qiyu customer service's product card (the service is not rebuilt).
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
