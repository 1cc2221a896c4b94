/*
 * Checks that the Gson from ApiService.gson reads a sponsor-type JSON string as a SponsorType, and
 * a whole sponsor object as an ApiSponsor. Each of the three known strings must give its shared
 * INSTANCE object, so identity is asserted. Any other string gives an Unknown holding that text,
 * which is compared by equals.
 */
package ch.coredump.watertemp.rest.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;

import unnamed.ApiService;

public class SponsorTypeAdapterTest {
    private final Gson gson = ApiService.gson();

    @Test
    public void sponsorTypesFromTheirStrings() {
        assertSame(SponsorType.Partner.INSTANCE, gson.fromJson("\"partner\"", SponsorType.class));
        assertSame(SponsorType.Sponsor.INSTANCE, gson.fromJson("\"sponsor\"", SponsorType.class));
        assertSame(SponsorType.PublicDataProvider.INSTANCE, gson.fromJson("\"public_data_provider\"", SponsorType.class));
        assertEquals(new SponsorType.Unknown("patron"), gson.fromJson("\"patron\"", SponsorType.class));
    }

    @Test
    public void sponsorParsedWhole() {
        ApiSponsor sponsor = gson.fromJson(
                "{\"name\":\"Lake club\",\"description\":\"Swims\",\"logo_url\":\"https://example.org/logo.png\",\"sponsor_type\":\"public_data_provider\"}",
                ApiSponsor.class);
        // The snake_case keys logo_url and sponsor_type must land in the matching constructor
        // arguments, and the type string goes through the same mapping as above.
        assertEquals(new ApiSponsor("Lake club", "Swims", "https://example.org/logo.png", SponsorType.PublicDataProvider.INSTANCE), sponsor);
    }
}
