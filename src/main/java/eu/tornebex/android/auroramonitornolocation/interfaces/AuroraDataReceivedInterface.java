package eu.tornebex.android.auroramonitornolocation.interfaces;

import android.graphics.Bitmap;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentHemiPowerDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentProbabilityDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;

import java.util.List;

/**
 * Each kind of data comes as a received and not-received pair, so an implementer must handle both
 * outcomes. No method has a default body, so every callback needs an implementation, even if it is
 * empty. The image callbacks carry the URL so a result can be matched to the image requested.
 * allAuroraDataNotReceived passes the missing elements as strings so the caller can tell which
 * parts failed.
 */
public interface AuroraDataReceivedInterface {
    // interface used by classes to receive information about data downloaded from net

    // triggered when current kp data is received
    void onCurrentKpDataReceived (AuroraCurrentKpDataType data);
    // triggered when current kp data is not received
    void onCurrentKpDataNotReceived ();

    // triggered when current probability of being in Oval is received
    void onCurrentProbabilityDataReceived (AuroraCurrentProbabilityDataType data);
    // triggered when current probability of being in Oval is not received
    void onCurrentProbabilityDataNotReceived ();

    // triggered when current powers of northern and southern hemisphere are received
    void onCurrentHemiPowerDataReceived (AuroraCurrentHemiPowerDataType data);
    // triggered when current powers of northern and southern hemisphere are not received
    void onCurrentHemiPowerDataNotReceived ();

    // triggered when forecast of Kp for 27 days is received
    void on27DaysKpDataReceived (AuroraForecast27DaysDataType data);
    // triggered when forecast of Kp for 27 days is not received
    void on27DaysKpDataNotReceived ();

    // triggered when forecast of Kp for next 3 days is received
    void on3DaysKpDataReceived (AuroraForecast3DaysKpInternDataType data);
    // triggered when forecast of Kp for next 3 days is not received
    void on3DaysKpDataNotReceived ();

    // triggered when image is received
    void onImageReceived (String imageUrl, Bitmap imageBitmap);
    // triggered when image not received
    void onImageNotReceived (String imageUrl);

    // triggered when all previously required data is received
    void allAuroraDataReceived ();
    // triggered when all previously required data is not received
    void allAuroraDataNotReceived (List<String> missingElements);

    // triggered when Internet connection gets available
    void onInternetAvailable ();
    // triggered when Internet connection gets not available
    void onInternetNotAvailable ();

    // triggered to inform that requested connection is not available
    void onConnectionNotAvailable ();
}
