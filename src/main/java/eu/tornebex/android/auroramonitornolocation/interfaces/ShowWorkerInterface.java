package eu.tornebex.android.auroramonitornolocation.interfaces;

/**
 * Data age arrives as whole minutes in an int, not as a timestamp.
 */
public interface ShowWorkerInterface {
    //interface used for communication between ShowWorker class and class which calls ShowWorker class
    // passes information about time when data is updated
    void DataAgeUpdated (int MinsFromUpdate);
}
