/*
 * Turns parsed aurora forecast data into display strings and table cells, and runs a background
 * loop that tells registered listeners how old the loaded data is. A caller marks fresh data with
 * DataUpdatedNow, registers listeners and calls Start; every 30 seconds the loop computes whole
 * minutes since that mark and passes them to each listener's DataAgeUpdated, until Stop or a later
 * Start ends it. Get3DaysForecastInLocalTimeZone and prepare27DaysForecastView build the two
 * forecast views from the formatting helpers showUreInMinute, showMMMdd and zapisPodatka. Most
 * methods write their progress into the one shared step field, which every exception handler
 * passes to the application's logger.
 */
package eu.tornebex.android.auroramonitornolocation;

import android.text.format.DateFormat;

import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysShowDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast27DaysShowDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataTypeNew;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpInternDataTypeElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraKpTabelaElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import eu.tornebex.android.auroramonitornolocation.interfaces.ShowWorkerInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Instance state is shared between the caller's thread and the update thread: listeners under this
 * object's monitor, lastDataLoadTimeInMillis and screenActive as plain fields, and
 * screenUpdateThread as a volatile field.
 */
public class ShowWorker {

    /**
     * Supplies the logger used by every catch block and the context whose 12/24-hour setting
     * showUreInMinute reads.
     */
    private AuroraMonitorApplication application;

    // gets called with application context so the context can be used inside the class
    public ShowWorker(AuroraMonitorApplication applicationParam){
        try{
            step = 1;
            application = applicationParam;
        }
        catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "Constructor", step, ex.toString(), true, null);
        }
    }

    /**
     * Progress marker for logging: a method resets it to 1 and advances it before each stage, so a
     * logged value names the stage that was reached. One field serves every method of the instance
     * and the update thread alike.
     */
    private int step;
    /**
     * Holds at most one listener per runtime class, because setShowWorkerListener drops same-class
     * entries before adding; the update thread reads it only through a copy taken under this
     * object's monitor.
     */
    private ArrayList<ShowWorkerInterface> listeners = new ArrayList<ShowWorkerInterface>();
    /**
     * Zero until DataUpdatedNow first runs; while it is zero the update loop notifies no one.
     */
    public long lastDataLoadTimeInMillis;
    /**
     * Volatile so a sleeping older thread sees the reference replaced by a later Start and leaves
     * its loop on waking.
     */
    private volatile Thread screenUpdateThread;
    /**
     * Cleared by Stop and read by the loop before each update, so after Stop the loop makes no
     * further callback unless Start runs again, and the thread ends at its next wake-up, up to 30
     * seconds later.
     */
    private boolean screenActive = false;



    //*********** some methods
    public synchronized void setShowWorkerListener(ShowWorkerInterface listener) {
        try{
            step = 1;
            // An explicit iterator lets entries be removed while walking; a listener whose exact
            // class matches the new one is removed, so registering a fresh instance replaces the
            // old one, while a subclass counts as a different class. With an empty list the loop
            // body never runs.
            Iterator<ShowWorkerInterface> iterator = listeners.iterator();
            step = 2;
            while (iterator.hasNext()) {
                step = 3;
                ShowWorkerInterface it = iterator.next();
                step = 4;
                if(it.getClass() == listener.getClass()) {
                    step = 5;
                    iterator.remove();
                    step = 6;
                }
                step = 7;
            }
            step = 8;
            // Added at the end, so a replaced listener moves behind the others and is notified
            // last.
            listeners.add(listener);
            step = 9;
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "setShowWorkerListener", step, ex.getMessage(), true, null);
        }
    }

    public void DataUpdatedNow(){
        try{
            step = 1;
            // Wall-clock time in milliseconds; dataAgeUpdate subtracts it from the current time on
            // each tick.
            lastDataLoadTimeInMillis = Calendar.getInstance().getTimeInMillis();
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "DataUpdatedNow", step, ex.getMessage(), false, null);
        }
    }

    /**
     * Each call starts a new thread whose first update fires at once, then every 30 s; a thread
     * started before ends at its next wake-up. Listener callbacks run on that thread, not the UI
     * thread.
     */
    public void Start(){
        try{
            step = 1;
            // Set before the thread exists so its first loop check passes; this also re-arms the
            // flag after an earlier Stop.
            screenActive = true;
            step = 2;
            screenUpdateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        step = 1;
                        // Both conditions are checked before the first update and after every
                        // sleep. The identity check is what ends an older thread even when Stop
                        // and then Start within one 30-second sleep have set the flag back to
                        // true, since screenUpdateThread then points at the newer thread.
                        while (screenActive && screenUpdateThread == Thread.currentThread()) {
                            step = 2;
                            dataAgeUpdate();
                            step = 3;
                            Thread.sleep(30000);
                            step = 4;
                        }
                    } catch (Exception ex) {
                        application.getLogger().LogException("ShowWorker", "Start:ScreenUpdateThread", step, ex.toString(), false, null);
                    }
                }
            });
            step = 3;
            // Started only after the field is assigned, so the loop's identity check sees this
            // thread on its first pass.
            screenUpdateThread.start();
            step = 4;
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "Start", step, ex.toString(), false, null);
        }
    }

    public void Stop(){
        try{
            step = 1;
            // The thread is not interrupted; a callback already in progress still finishes.
            screenActive = false;
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "Stop", step, ex.toString(), false, null);
        }
    }

    private void dataAgeUpdate(){
        try{
            step = 1;
            // Skips the whole update while no load time has been recorded.
            if (lastDataLoadTimeInMillis > 0) {
                step = 2;
                long currentTime = Calendar.getInstance().getTimeInMillis();
                step = 3;
                long diffMinutes = currentTime - lastDataLoadTimeInMillis;  // counted in milliseconds
                // Integer division truncates: 150000 ms gives 2 minutes, not 2.5 or 3, and the
                // round call that follows leaves that whole number unchanged.
                diffMinutes = diffMinutes / 60000; // now it is in minutes
                diffMinutes = Math.round(diffMinutes);
                step = 4;
                ArrayList<ShowWorkerInterface> current;
                // The copy is taken under the same monitor as setShowWorkerListener, so a listener
                // registered during the callbacks cannot disturb this iteration, and no lock is
                // held while listeners run.
                synchronized (this) { current = new ArrayList<ShowWorkerInterface>(listeners); }
                for (ShowWorkerInterface it : current) {
                    step = 5;
                    // Runs on the update thread; an exception from one listener skips the rest for
                    // this tick, because the catch wraps the whole loop.
                    it.DataAgeUpdated((int) diffMinutes);
                    step = 6;
                }
            }
            step = 7;
        } catch (Exception ex) {
            application.getLogger().LogException("ShowWorker", "dataAgeUpdate", step, ex.toString(), false, null);
        }
    }//end of dataAgeUpdate

    // builds the 3-day Kp table; intervals that cross midnight are split into two cells
    public AuroraForecast3DaysKpDataTypeNew Get3DaysForecastInLocalTimeZone(AuroraForecast3DaysKpInternDataType input, boolean changeTimeToDevice)  {
        // Created outside the try, so after any exception the partly filled output is still
        // returned rather than null; cells not yet assigned keep their initial values.
        AuroraForecast3DaysKpDataTypeNew output = new AuroraForecast3DaysKpDataTypeNew();
        try{
            step = 1;
            step = 2;
            Calendar ZaPrikaz;
            // The input list is changed in place: offsets are added here and split intervals
            // inserted below, so the caller's object no longer holds its original times after this
            // call.
            if(changeTimeToDevice) {
                step = 3;
                Calendar DeviceUTCTime = Calendar.getInstance();
                ZaPrikaz = DeviceUTCTime;
                step = 4;
                // The gap between the device clock and the time carried in the input is taken as
                // the time-zone offset to apply.
                long difference = DeviceUTCTime.getTimeInMillis() - input.CurrentUTCTime.getTimeInMillis(); // in milliseconds
                step = 5;
                int minutes = (int) (difference / 60000); // minutes
                step = 6;
                // Rounds to the nearest half hour, halves upward: 125 minutes gives 4.17 and then
                // 120, 135 gives 4.5 and then 150, and -45 gives -1.5 and then -30.
                minutes = Math.round(minutes / 30f) * 30; // round to complete half hours
                step = 7;
                step = 8;
                // iterate all input data and add parsed correction offset
                for (int i = 0; i < input.Aurora3DaysForecastData.size(); i++) {
                    step = 9;
                    input.Aurora3DaysForecastData.get(i).AddOffset(minutes);
                    step = 10;
                }
                step = 11;
            }else{
                step = 12;
                // Without the shift, the bold marking below compares the intervals with the
                // input's own time.
                ZaPrikaz = input.CurrentUTCTime;
                step = 13;
            }
            step = 14;
            // is it splitting into 2 columns needed
            step = 15;
            // Number of interval columns per day: 8 until any interval is split, then 9 for the
            // whole table.
            int col = 8;
            for(int i = 0; i < input.Aurora3DaysForecastData.size(); i++){
                step = 16;
                // Only the day-of-month numbers are compared. Because elements are inserted while
                // i advances, size() grows, and the inserted second half, which starts and ends on
                // one day, is visited next and left alone. Example: an interval running 23:00 to
                // 02:00 the next day becomes 23:00-23:59:59 on the first day and 00:00-02:00 on
                // the second.
                if (input.Aurora3DaysForecastData.get(i).StartTime.get(Calendar.DAY_OF_MONTH) != input.Aurora3DaysForecastData.get(i).EndTime.get(Calendar.DAY_OF_MONTH)){
                    step = 17;
                    // The copy goes right after the original; the original is then cut at 23:59:59
                    // of its start day and the copy made to begin at 00:00:00 of its end day.
                    input.Aurora3DaysForecastData.add(i+1, input.Aurora3DaysForecastData.get(i).clone());//klona drug element
                    step = 18;
                    input.Aurora3DaysForecastData.get(i).EndTime = (Calendar) input.Aurora3DaysForecastData.get(i).StartTime.clone();

                    step = 19;
                    input.Aurora3DaysForecastData.get(i).EndTime.set(Calendar.HOUR_OF_DAY, 23);
                    step = 20;
                    input.Aurora3DaysForecastData.get(i).EndTime.set(Calendar.MINUTE, 59);
                    step = 21;
                    input.Aurora3DaysForecastData.get(i).EndTime.set(Calendar.SECOND, 59);

                    step = 22;
                    // New Calendar objects are assigned instead of changing the existing ones, so
                    // the two halves never share a start or end object.
                    input.Aurora3DaysForecastData.get(i+1).StartTime = (Calendar) input.Aurora3DaysForecastData.get(i + 1).EndTime.clone();
                    step = 23;
                    input.Aurora3DaysForecastData.get(i+1).StartTime.set(Calendar.HOUR_OF_DAY, 0);
                    step = 24;
                    input.Aurora3DaysForecastData.get(i+1).StartTime.set(Calendar.MINUTE, 0);
                    step = 25;
                    input.Aurora3DaysForecastData.get(i+1).StartTime.set(Calendar.SECOND, 0);
                    step = 26;
                    col = 9;
                    step = 27;
                }
                step = 28;
            }
            step = 29;


            // index of the first element that belongs to the next day
            step = 30;
            // Index of the first interval that starts on a different day than interval 0, searched
            // among the first 24 only, and 0 if none is found there. With eight unshifted
            // intervals per day it is 8; when interval 0 is the only one on its day it is 1. The
            // lookup reads up to 24 elements unless a day change comes earlier.
            int PadZacKo = 0;
            for (int i = 0; i < 24; i++) {
                step = 31;
                if(input.Aurora3DaysForecastData.get(i).StartTime.get(Calendar.DAY_OF_MONTH) != input.Aurora3DaysForecastData.get(0).StartTime.get(Calendar.DAY_OF_MONTH)) {
                    step = 32;
                    PadZacKo = i;
                    step = 33;
                    break;
                }
                step = 34;
            }
            step = 35;
            ArrayList<String> s1o = new ArrayList<String>();
            step = 36;
            // Nine blank header labels; the loop below inserts the col labels in front of them, so
            // with 8 columns the ninth header stays blank, and only the first nine entries are
            // read.
            for (int i = 0; i < 9; i++) {
                step = 37;
                s1o.add("");
                step = 38;
            }
            String zapis = "";
            step = 39;
            for (int i = 0; i < col; i++) {
                step = 40;
                step = 41;
                // Only its hour and minute, set to 00:00, are shown; it opens the first label and
                // closes the last.
                Calendar Ode_zap = Calendar.getInstance();
                step = 42;
                Ode_zap.set(Calendar.HOUR_OF_DAY, 0);
                step = 43;
                Ode_zap.set(Calendar.MINUTE, 0);
                step = 44;
                if (i == 0) {
                    step = 45;
                    // Header labels come from the second day's intervals, starting at PadZacKo.
                    // Example with no shift, PadZacKo 8 and 24-hour format: i 0 gives 00:00 -
                    // 03:00 from element 9's start, i 1 gives 03:00 - 06:00 from elements 9 and
                    // 10, and i 7 gives 21:00 - 00:00.
                    zapis = showUreInMinute(Ode_zap) + " - " + showUreInMinute(input.Aurora3DaysForecastData.get(PadZacKo + 1).StartTime);
                    step = 46;
                } else if (i < col - 1) {
                    step = 47;
                    zapis = showUreInMinute(input.Aurora3DaysForecastData.get(PadZacKo + i).StartTime) + " - " + showUreInMinute(input.Aurora3DaysForecastData.get(PadZacKo + i + 1).StartTime);
                    step = 48;
                } else if (i == col - 1) {
                    step = 49;
                    zapis = showUreInMinute(input.Aurora3DaysForecastData.get(PadZacKo + i).StartTime) + " - " + showUreInMinute(Ode_zap);
                    step = 50;
                } else {
                    step = 51;
                    zapis = "error";
                    step = 52;
                    application.getLogger().LogException("ShowWorker", "Get3DaysForecastInLocalTimeZone", step, "zapis=" + zapis, true, null);
                    step = 53;
                }
                step = 54;
                // add(i, ...) inserts rather than replaces, pushing the blank entries to the
                // right.
                s1o.add(i, zapis);
                step = 55;
            }
            step = 56;
            // Four rows of nine value cells, stored row by row and read back as Cell_1_1 to
            // Cell_9_4; cells that get no value stay blank and not bold.
            ArrayList<String> ser1_cells = new ArrayList<String>(36);
            step = 57;
            ArrayList<Boolean> ser1_font_bold = new ArrayList<Boolean>(36);
            step = 58;
            for(int i = 0; i < 36; i++) {
                step = 59;
                ser1_cells.add(i,"");
                step = 60;
                ser1_font_bold.add(i, false);
                step = 61;
            }
            step = 62;
            //***************************************************************
            step = 63;
            // Counts the blank cells skipped so far in 8-column mode, so every later value is
            // shifted past each skipped ninth column.
            int controlPasterka = 0;
            step = 64;
            if (PadZacKo == 8) {
                step = 65;
                step = 66;
            }
            step = 67;
            for (int i = 0; i < input.Aurora3DaysForecastData.size(); i++) {
                step = 68;
                // The offset col - PadZacKo puts the second day's first interval at the start of
                // row 2 and right-aligns a short first day against the end of row 1. Example with
                // col 9 and PadZacKo 1: element 0 lands in cell 8, the last of row 1, and element
                // 1 in cell 9, the first of row 2.
                int beriPodatek = i + col - PadZacKo + controlPasterka;
                //Pasterka
                step = 69;
                if (col == 8) {
                    // In 8-column mode the ninth cell of each row (index 8, 17, 26 or 35) is left
                    // blank. Example with PadZacKo 8: i 8 gives 8, bumped to 9, and from then on
                    // every index is one higher.
                    if (beriPodatek%9 == 8) {
                        step = 70;
                        beriPodatek++;
                        step = 71;
                        controlPasterka++;
                        step = 72;
                    }
                }
                step = 73;
                // add inserts rather than sets; since the index grows with each i, every value
                // lands at its computed index and the padding moves right, leaving a skipped ninth
                // cell blank. The list ends up longer than 36, and only the first 36 entries are
                // read.
                ser1_cells.add(beriPodatek, zapisPodatka(input.Aurora3DaysForecastData.get(i).AuroraLevel));//Vrednost
                step = 74;
                // Bold marks an interval whose start and end bound the reference time, both ends
                // included. The true is inserted where every entry at and after that index is
                // still false, so all other cells keep their flags.
                if ((input.Aurora3DaysForecastData.get(i).StartTime.compareTo(ZaPrikaz) <= 0) && (input.Aurora3DaysForecastData.get(i).EndTime.compareTo(ZaPrikaz) >= 0)) {
                    step = 75;
                    ser1_font_bold.add(beriPodatek, true);
                    step = 76;
                }
                step = 77;
            }
            step = 78;
            output.Cell_1_0 = new AuroraKpTabelaElement(s1o.get(0), false);
            step = 79;
            output.Cell_2_0 = new AuroraKpTabelaElement(s1o.get(1), false);
            step = 80;
            output.Cell_3_0 = new AuroraKpTabelaElement(s1o.get(2), false);
            step = 81;
            output.Cell_4_0 = new AuroraKpTabelaElement(s1o.get(3), false);
            step = 82;
            output.Cell_5_0 = new AuroraKpTabelaElement(s1o.get(4), false);
            step = 83;
            output.Cell_6_0 = new AuroraKpTabelaElement(s1o.get(5), false);
            step = 84;
            output.Cell_7_0 = new AuroraKpTabelaElement(s1o.get(6), false);
            step = 85;
            output.Cell_8_0 = new AuroraKpTabelaElement(s1o.get(7), false);
            step = 86;
            output.Cell_9_0 = new AuroraKpTabelaElement(s1o.get(8), false);
            step = 87;
            //Stolpec
// ***************************************************************
            ArrayList<String> S0o = new ArrayList<String>(4);
            step = 88;
            step = 89;
            String DayBackup = "";
            step = 90;
            // A date is added whenever it differs from the previous interval's, so time-ordered
            // intervals yield each day once. Three dates get a blank fourth entry for Cell_0_4;
            // with fewer than three, the get(2) below throws and the exception is logged.
            for (int i = 0; i < input.Aurora3DaysForecastData.size(); i++) {
                step = 91;
                String datum = showMMMdd(input.Aurora3DaysForecastData.get(i).StartTime);
                step = 92;
                if (!datum.equals(DayBackup)) {// only when the date changes
                    step = 93;
                    S0o.add(datum);
                    step = 94;
                    step = 95;
                    DayBackup = datum;
                }
                step = 96;
            }
            step = 97;
            if(S0o.size() == 3){
                step = 98;
                S0o.add(3, "");
                step = 99;
            }
            step = 100;
            output.Cell_0_1 = new AuroraKpTabelaElement(S0o.get(0), false);
            step = 101;
            output.Cell_0_2 = new AuroraKpTabelaElement(S0o.get(1), false);
            step = 102;
            output.Cell_0_3 = new AuroraKpTabelaElement(S0o.get(2), false);
            step = 103;
            output.Cell_0_4 = new AuroraKpTabelaElement(S0o.get(3), false);
            step = 104;
            // Vrstnem red
            output.Cell_1_1 = new AuroraKpTabelaElement(ser1_cells.get(0), ser1_font_bold.get(0));
            step = 105;
            output.Cell_2_1 = new AuroraKpTabelaElement(ser1_cells.get(1), ser1_font_bold.get(1));
            step = 106;
            output.Cell_3_1 = new AuroraKpTabelaElement(ser1_cells.get(2), ser1_font_bold.get(2));
            step = 107;
            output.Cell_4_1 = new AuroraKpTabelaElement(ser1_cells.get(3), ser1_font_bold.get(3));
            step = 108;
            output.Cell_5_1 = new AuroraKpTabelaElement(ser1_cells.get(4), ser1_font_bold.get(4));
            step = 109;
            output.Cell_6_1 = new AuroraKpTabelaElement(ser1_cells.get(5), ser1_font_bold.get(5));
            step = 110;
            output.Cell_7_1 = new AuroraKpTabelaElement(ser1_cells.get(6), ser1_font_bold.get(6));
            step = 111;
            output.Cell_8_1 = new AuroraKpTabelaElement(ser1_cells.get(7), ser1_font_bold.get(7));
            step = 112;
            output.Cell_9_1 = new AuroraKpTabelaElement(ser1_cells.get(8), ser1_font_bold.get(8));
            step = 113;
            output.Cell_1_2 = new AuroraKpTabelaElement(ser1_cells.get(9), ser1_font_bold.get(9));
            step = 114;
            output.Cell_2_2 = new AuroraKpTabelaElement(ser1_cells.get(10), ser1_font_bold.get(10));
            step = 115;
            output.Cell_3_2 = new AuroraKpTabelaElement(ser1_cells.get(11), ser1_font_bold.get(11));
            step = 116;
            output.Cell_4_2 = new AuroraKpTabelaElement(ser1_cells.get(12), ser1_font_bold.get(12));
            step = 117;
            output.Cell_5_2 = new AuroraKpTabelaElement(ser1_cells.get(13), ser1_font_bold.get(13));
            step = 118;
            output.Cell_6_2 = new AuroraKpTabelaElement(ser1_cells.get(14), ser1_font_bold.get(14));
            step = 119;
            output.Cell_7_2 = new AuroraKpTabelaElement(ser1_cells.get(15), ser1_font_bold.get(15));
            step = 120;
            output.Cell_8_2 = new AuroraKpTabelaElement(ser1_cells.get(16), ser1_font_bold.get(16));
            step = 121;
            output.Cell_9_2 = new AuroraKpTabelaElement(ser1_cells.get(17), ser1_font_bold.get(17));
            step = 122;
            output.Cell_1_3 = new AuroraKpTabelaElement(ser1_cells.get(18), ser1_font_bold.get(18));
            step = 123;
            output.Cell_2_3 = new AuroraKpTabelaElement(ser1_cells.get(19), ser1_font_bold.get(19));
            step = 124;
            output.Cell_3_3 = new AuroraKpTabelaElement(ser1_cells.get(20), ser1_font_bold.get(20));
            step = 125;
            output.Cell_4_3 = new AuroraKpTabelaElement(ser1_cells.get(21), ser1_font_bold.get(21));
            step = 126;
            output.Cell_5_3 = new AuroraKpTabelaElement(ser1_cells.get(22), ser1_font_bold.get(22));
            step = 127;
            output.Cell_6_3 = new AuroraKpTabelaElement(ser1_cells.get(23), ser1_font_bold.get(23));
            step = 128;
            output.Cell_7_3 = new AuroraKpTabelaElement(ser1_cells.get(24), ser1_font_bold.get(24));
            step = 129;
            output.Cell_8_3 = new AuroraKpTabelaElement(ser1_cells.get(25), ser1_font_bold.get(25));
            step = 130;
            output.Cell_9_3 = new AuroraKpTabelaElement(ser1_cells.get(26), ser1_font_bold.get(26));
            step = 131;
            output.Cell_1_4 = new AuroraKpTabelaElement(ser1_cells.get(27), ser1_font_bold.get(27));
            step = 132;
            output.Cell_2_4 = new AuroraKpTabelaElement(ser1_cells.get(28), ser1_font_bold.get(28));
            step = 133;
            output.Cell_3_4 = new AuroraKpTabelaElement(ser1_cells.get(29), ser1_font_bold.get(29));
            step = 134;
            output.Cell_4_4 = new AuroraKpTabelaElement(ser1_cells.get(30), ser1_font_bold.get(30));
            step = 135;
            output.Cell_5_4 = new AuroraKpTabelaElement(ser1_cells.get(31), ser1_font_bold.get(31));
            step = 136;
            output.Cell_6_4 = new AuroraKpTabelaElement(ser1_cells.get(32), ser1_font_bold.get(32));
            step = 137;
            output.Cell_7_4 = new AuroraKpTabelaElement(ser1_cells.get(33), ser1_font_bold.get(33));
            step = 138;
            output.Cell_8_4 = new AuroraKpTabelaElement(ser1_cells.get(34), ser1_font_bold.get(34));
            step = 139;
            output.Cell_9_4 = new AuroraKpTabelaElement(ser1_cells.get(35), ser1_font_bold.get(35));

            step = 140;
            // Only the month and day of the input time are kept for display.
            output.CurrentUTCTime = showMMMdd(input.CurrentUTCTime);
            step = 141;
            output.ValidData = input.Valid;
            step = 142;
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "Get3DaysForecastInLocalTimeZone", step, ex.getMessage(), false, null);
        }
        return output;

    }//end of Get3DaysForecastInLocalTimeZone

    public AuroraForecast27DaysShowDataType prepare27DaysForecastView(AuroraForecast27DaysDataType input){
        try{
            step = 1;
            AuroraForecast27DaysShowDataType s27o = new AuroraForecast27DaysShowDataType();
            step = 2;
            // Header text is the date plus the time in the device's 12- or 24-hour form, for
            // example Mar 07, 14:30.
            s27o.CurrentUTCTime = showMMMdd(input.CurrentUTCTime) + ", " + showUreInMinute(input.CurrentUTCTime);
            step = 3;
            for(AuroraForecast27DaysDataTypeElement element : input.Aurora27DaysForecastData) {
                step = 4;
                AuroraForecast27DaysShowDataTypeElement el = new AuroraForecast27DaysShowDataTypeElement();
                step = 5;
                el.Date = showMMMdd(element.StartTime);
                step = 6;
                el.Value = zapisPodatka(element.Value);
                step = 7;
                // compareTo above -1 and below 1 mean StartTime <= current <= EndTime, both ends
                // included, using the input's time with no shift.
                if ((input.CurrentUTCTime.compareTo(element.StartTime) > -1) && (input.CurrentUTCTime.compareTo(element.EndTime) < 1)) {
                    step = 8;
                    el.IsCurrentDate = true;
                    step = 9;
                }else {
                    step = 10;
                    el.IsCurrentDate = false;
                    step = 11;
                }
                step = 12;
                s27o.Dates.add(el);
                step = 13;
            }

            step = 14;
            return s27o;
        }catch(Exception ex){
            // On any failure null is returned, unlike the 3-day view, which returns its partial
            // output.
            application.getLogger().LogException("ShowWorker", "prepare27DaysForecastView", step, ex.getMessage(), false, null);
        }
        return null;
    }

    private String zapisPodatka(int dodaj){
        String Stranka = "";
        step = 1;
        try {
            // Values 5 to 9 get the G1 to G5 storm-scale label after the number, so 7 gives 7
            // (G3); any other value, negatives included, is the plain number.
            if (dodaj == 5) {
                step = 2;
                Stranka = "5 (G1)";
            } else if (dodaj == 6) {
                step = 3;
                Stranka = "6 (G2)";
            } else if (dodaj == 7) {
                step = 4;
                Stranka = "7 (G3)";
            } else if (dodaj == 8) {
                step = 5;
                Stranka = "8 (G4)";
            } else if (dodaj == 9) {
                step = 6;
                Stranka = "9 (G5)";
            } else {
                step = 7;
                Stranka = Integer.toString(dodaj);
            }
        }catch(Exception ex){
            application.getLogger().LogException("ShowWorker", "zapis3DaysElementovVTabeli", step, ex.getMessage(), false, null);
        }
        return Stranka;
    }

//* Help methods
    public String showUreInMinute(Calendar DateT) {
        String Stranka = "";
        step = 1;
        try {
            // The device's 12/24-hour setting is read at each call, so a change to it alters the
            // labels on the next build.
            if (DateFormat.is24HourFormat(application.getApplicationContext())){
                step = 2;
                // Prefixing 00 and keeping the last two characters zero-pads: hour 7 gives 007 and
                // then 07.
                String buff = "00" + DateT.get(Calendar.HOUR_OF_DAY);
                step = 3;
                String uri = buff.substring(buff.length() - 2); // last two characters
                step = 4;
                buff = "00" + DateT.get(Calendar.MINUTE);
                step = 5;
                String mins = buff.substring(buff.length() - 2);
                step = 6;
                Stranka = uri  + ":" + mins;
            } else {
                step = 7;
                step = 8;
                step = 9;
                step = 10;
                String mins = "00" + DateT.get(Calendar.MINUTE); //puni z hrartm na 2
                step = 11;
                mins = mins.substring(mins.length() - 2);
                step = 12;
                String hour;
                String amPM;
                // 12-hour mapping: 0 becomes 12 AM, 12 becomes 12 PM, 1 to 11 keep their number as
                // AM, and 13 to 23 drop 12 as PM, so 15:05 gives 03:05 PM.
                switch (DateT.get(Calendar.HOUR_OF_DAY)) {
                    case 0: {
                        step = 13;
                        hour = "12";
                        step = 14;
                        amPM = "AM";
                        step = 15;
                        break;
                    }
                    case 12: {
                        step = 20;
                        hour = "12";
                        step = 21;
                        amPM = "PM";
                        step = 22;
                        break;
                    }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        step = 16;
                        String V = "00" + DateT.get(Calendar.HOUR_OF_DAY);
                        step = 17;
                        hour = V.substring(V.length() - 2);
                        step = 18;
                        amPM = "AM";
                        step = 19;
                        break;
                    }
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23: {
                        step = 23;
                        String V = "00" + (DateT.get(Calendar.HOUR_OF_DAY)-12);
                        step = 24;
                        hour = V.substring(V.length() - 2);
                        step = 25;
                        amPM = "PM";
                        step = 26;
                        break;
                    }
                    default: {
                        hour = "";
                        amPM = "";
                        break;
                    }
                }// end switch

                step = 27;
                Stranka = hour + ":" + mins + " " + amPM;
            }
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "showUreInMinute", step, ex.getMessage(), false, null);
        }
        return Stranka;
    }
    public String showMMMdd(Calendar DateT) {
        String Stranka = "";
        step = 1;
        try {
            // Calendar months are 0-based, matching getMMMfromMonth's cases; the result looks like
            // Mar 07.
            String M = getMMMfromMonth(DateT.get(Calendar.MONTH));
            step = 2;
            String D = "00" + DateT.get(Calendar.DATE);
            step = 3;
            D = D.substring(D.length() - 2);
            step = 4;
            // The char joins as text because M is already a String.
            Stranka = M + ' ' + D;
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "showMMMdd", step, ex.getMessage(), false, null);
        }
        return Stranka;
    }

    private String getMMMfromMonth(int month){
        step = 1;
        try {
            // English abbreviations regardless of device locale; an index outside 0 to 11 yields
            // the text Error.
            switch (month) {
                case 0:
                    return "Jan";
                case 1:
                    return "Feb";
                case 2:
                    return "Mar";
                case 3:
                    return "Apr";
                case 4:
                    return "May";
                case 5:
                    return "Jun";
                case 6:
                    return "Jul";
                case 7:
                    return "Aug";
                case 8:
                    return "Sep";
                case 9:
                    return "Oct";
                case 10:
                    return "Nov";
                case 11:
                    return "Dec";
                default:
                    return "Error";
            }
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "getMMMfromMonth", step, ex.getMessage(), false, null);
        }
        return "";
    }

    private int getTimeDifferenceInMinutes(String value){
        int diffMins = 0;
        try{
            // Minutes from the parsed time to now, rounded to the nearest half hour as in the
            // 3-day offset: 44 minutes gives 30 and 45 gives 60. A parse failure inside
            // getDateTime returns the current time, making the result 0.
            Calendar time = getDateTime(value);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long diffMillis = currentTime - time.getTimeInMillis();
            diffMins = (int)(diffMillis / 60000); // now it is in minutes
            diffMins = Math.round(diffMins / 30f) * 30; // round to complete half hours
        }catch (Exception ex){
            application.getLogger().LogException("ShowWorker", "getTimeDifferenceInMinutes", step, ex.getMessage(), false, null);
        }
        return diffMins;
    }

    private int getMonthNumberFromMonthName(String monthName){
        // Returns 1-based month numbers, unlike the 0-based input of getMMMfromMonth; matching is
        // case-sensitive and an unknown name gives 0.
        switch(monthName){
            case "Dec":
                return 12;
            case "Nov":
                return 11;
            case "Oct":
                return 10;
            case "Sep":
                return 9;
            case "Aug":
                return 8;
            case "Jul":
                return 7;
            case "Jun":
                return 6;
            case "May":
                return 5;
            case "Apr":
                return 4;
            case "Mar":
                return 3;
            case "Feb":
                return 2;
            case "Jan":
                return 1;
            default:
                return 0;
        }
    }

    private Calendar getDateTime(String value){
        try{
            step = 1;
            int month = 0; //1 is January ..12 is December
            step = 2;
            // Expects the month abbreviation in characters 0 to 2 and a two-digit day in
            // characters 4 and 5, as showMMMdd writes them.
            month = getMonthNumberFromMonthName(value.substring(0, 3));
            step = 3;
            int day = Integer.parseInt(value.substring(4, 6));
            int hour = 0;
            int minute = 0;
            step = 4;
            // Exactly 13 characters, as in Mar 07, 14:30 built from showMMMdd plus a 24-hour
            // showUreInMinute, supplies the hour at 8-9 and the minute at 11-12; any other length,
            // including the 16-character 12-hour form such as Mar 07, 02:30 PM, means midnight.
            if(value.length() == 13) {
                step = 5;
                hour = Integer.parseInt(value.substring(8, 10));
                step = 6;
                minute = Integer.parseInt(value.substring(11, 13));
                step = 7;
            }else{
                step = 8;
                step = 9;
                hour = 0;
                step = 10;
                minute = 0;
            }
            step = 11;
            Calendar now = Calendar.getInstance();
            step = 12;
            // Holds the current month, 1 to 12. It lets a December date read in
            // January fall in last year, and a January date read in December fall in next year.
            int currentMonth = now.get(Calendar.MONTH) + 1;
            step = 13;
            int year;
            if(currentMonth == 1 && month == 12){
                step = 14;
                year = now.get(Calendar.YEAR) - 1;
                step = 15;
            } else if(currentMonth == 12 && month == 1){
                step = 16;
                year = now.get(Calendar.YEAR) + 1;
                step = 17;
            } else {
                step = 18;
                year = now.get(Calendar.YEAR);
                step = 19;
            }
            step = 20;
            Calendar time = Calendar.getInstance();
            step = 21;
            // The month is turned back to 0-based here; an unknown name (0) gives -1, which the
            // default lenient Calendar rolls to December of the year before.
            time.set(year, month - 1, day, hour, minute, 0);
            step = 22;
            time.set(Calendar.MILLISECOND, 0);
            step = 23;
            return time;
        }catch (Exception ex){
            ExceptionReportKeyElement[] keys = new ExceptionReportKeyElement[1];
            // The unparsable input string is attached to the log entry under the key
            // InputTimeString.
            keys[0] = new ExceptionReportKeyElement("InputTimeString", value);
            application.getLogger().LogException("ShowWorker", "getDateTime", step, ex.getMessage(), false, keys);
        }
        // After a logged failure the current time is returned, so callers compute no elapsed time.
        return Calendar.getInstance();
    }


}
