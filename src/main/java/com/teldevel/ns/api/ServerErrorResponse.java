package com.teldevel.ns.api;

/**
 * Body of a non-2xx reply (the server's standard error object), parsed with Gson and shown again
 * as JSON in the server-error dialog.
 */
public class ServerErrorResponse {
    private Long timestamp;
    private Integer status;
    private String error;
    private String message;
    private String path;
}
