package eu.tornebex.android.auroramonitornolocation.interfaces;

import android.location.Location;

/**
 * Implementers must handle both the Location result and the LocationNotFound case.
 */
public interface LocationWorkerInterface {
    //interface used for communication between LocationWorker class and class which calls LocationWorker class
    // used to pass actual location to other class
    void NewLocationReceived (Location location);

    // used to inform class calling LocationWorker that location could not be found
    void LocationNotFound ();
}
