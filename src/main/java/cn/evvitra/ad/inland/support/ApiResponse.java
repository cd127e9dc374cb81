/*
 * Holds a status code plus an optional payload of raw bytes, a JSON object or an error message.
 * Which payload is set depends on the constructor used. The payload fields are public and can be
 * reassigned after construction.
 */
package cn.evvitra.ad.inland.support;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ApiResponse {
    public final int statusCode;

    public byte[] data;
    public JSONObject json;
    public String errorMessage;

    public ApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public ApiResponse(int statusCode, JSONObject json) {
        this.statusCode = statusCode;
        this.json = json;
    }

    public ApiResponse(int statusCode, Throwable error) {
        this.statusCode = statusCode;
        // A null Throwable leaves errorMessage null.
        if (error != null) {
            this.errorMessage = error.getMessage();
        }
    }

    public ApiResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    /**
     * Only status 207 counts as failure, so for example 200, 404 and 500 all return true.
     */
    public boolean isSuccess() {
        return this.statusCode != 207;
    }

    @Nullable
    public byte[] getData() {
        return this.data;
    }
}
