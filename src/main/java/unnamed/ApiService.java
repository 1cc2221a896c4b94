/*
 * Retrofit definition of the sensors REST API and its client setup. create builds an OkHttp client
 * that adds a bearer token to every request. It reads the base URL from the system property,
 * falling back to DEFAULT_URL, and converts JSON with the Gson from gson(). Results are posted to
 * the main looper, so callers can update views from their callbacks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ch.coredump.watertemp.BuildConfig;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.rest.models.ApiSensorDetails;
import ch.coredump.watertemp.rest.models.ApiSponsor;
import ch.coredump.watertemp.rest.models.SponsorType;
import ch.coredump.watertemp.rest.models.SponsorTypeAdapter;
import ch.coredump.watertemp.ui.viewmodels.Measurement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.time.ZonedDateTime;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The sensors' REST API. The base URL is the system property watertemp.api.url, and callbacks run
 * on the main looper.
 */
public interface ApiService {
    /**
     * Used when watertemp.api.url is unset; Retrofit requires a base URL that ends in "/", and the
     * relative paths below resolve under it.
     */
    String DEFAULT_URL = "http://localhost:8080/";

    @GET("sensors")
    Call<List<ApiSensor>> fetch();

    @GET("sensors/{id}")
    Call<ApiSensorDetails> fetchDetails(@Path("id") int sensorId);

    @GET("sensors/{id}/sponsor")
    Call<ApiSponsor> fetchSponsor(@Path("id") int sensorId);

    /** The measurements taken since the given time (ISO 8601). */
    @GET("sensors/{id}/measurements")
    Call<List<Measurement>> fetchMeasurements(@Path("id") int sensorId, @Query("since") String since);

    /**
     * Dates are parsed with ZonedDateTime.parse, so a value without a zone or offset fails to
     * parse, and Retrofit reports that failure through the call's onFailure.
     */
    static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(SponsorType.class, new SponsorTypeAdapter())
                .registerTypeAdapter(ZonedDateTime.class,
                        (JsonDeserializer<ZonedDateTime>) (json, type, context) -> ZonedDateTime.parse(json.getAsString()))
                .create();
    }

    static ApiService create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + BuildConfig.GFROERLI_API_KEY_PUBLIC)
                        .build()))
                .build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("watertemp.api.url", DEFAULT_URL))
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .build()
                .create(ApiService.class);
    }
}
