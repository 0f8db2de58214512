/*
 * Holds a mutable static base address; reassigning it changes which region's icon resources
 * AppIconService returns.
 */
package com.pelnonix.schoolinfocore.network;

public class ApiClient {
    /** The server in use; the Canadian one is https://api-ca.example.com/. */
    public static String CURRENT_BASE_URL = "https://api.example.com/";
}
