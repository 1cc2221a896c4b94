/*
 * Gson deserializer that turns a JSON string into a SponsorType. The three known wire values map
 * to shared singleton instances, and any other text is wrapped in Unknown, so unfamiliar types
 * don't fail parsing.
 */
package ch.coredump.watertemp.rest.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Objects;

public final class SponsorTypeAdapter implements JsonDeserializer {

    @Override
    public SponsorType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String string = json.getAsString();
        // Matching is exact and case-sensitive, so "Partner" falls through to Unknown("Partner").
        switch (string) {
            case "partner":
                return SponsorType.Partner.INSTANCE;
            case "sponsor":
                return SponsorType.Sponsor.INSTANCE;
            case "public_data_provider":
                return SponsorType.PublicDataProvider.INSTANCE;
            default:
                return new SponsorType.Unknown(Objects.requireNonNull(string));
        }
    }
}
