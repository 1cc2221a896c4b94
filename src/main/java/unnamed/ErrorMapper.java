/*
 * Converts a failed Retrofit response into an ApiError, so callers can log a readable message.
 */
package unnamed;

import ch.coredump.watertemp.rest.models.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads an error response into ApiError: its status code and the "message" of its JSON body. A body
 * that is missing or not such JSON gives a null message.
 */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    /**
     * The status code is always kept, whatever the body holds; for example, a 404 with body
     * {"message":"Not found"} gives ApiError(404, "Not found"), and body "[]" gives ApiError(404,
     * null). Any exception while reading or parsing, including a message that is not a primitive,
     * also leaves the message null. try-with-resources closes the error body in every case.
     */
    public static ApiError parse(Response response) {
        String message = null;
        try (ResponseBody body = response.errorBody()) {
            if (body != null) {
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject()) {
                    JsonElement value = ((JsonObject) json).get("message");
                    message = value == null || value.isJsonNull() ? null : value.getAsString();
                }
            }
        } catch (Exception e) {
            message = null;
        }
        return new ApiError(response.code(), message);
    }
}
