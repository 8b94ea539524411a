package eu.tornebex.android.auroramonitornolocation;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class InternetWorker {
    /**
     * Step marker written before each step and sent with every logged exception, so a log entry
     * shows how far the method got. Each method restarts at 1, so a value only means something
     * together with the method name. Both ping tasks and the calling thread write this one field,
     * so a logged value is the latest step reached by any of them.
     */
    private int catchcatcher;
    private AuroraMonitorApplication application;

    // -----------CLASSES------------
    private class serverPingTestType {
        public int Time;
        public boolean IsReached;
    }
    //----------END------------

    // -----------------METHODS-----------------
    private void serverPingTest() {
        try {
            this.catchcatcher = 1;
            this.catchcatcher = 2;


            this.catchcatcher = 3;
            // Two threads so both chains run at the same time. The total wait is then the slower
            // chain, not the sum of both.
            ExecutorService es = Executors.newFixedThreadPool(2);
            this.catchcatcher = 4;

            // Tries the seven primary hosts in a fixed order and stops at the first one that
            // answers. Time is that host's result, not the fastest host's.
            final Future<serverPingTestType> first = es.submit(new Callable<serverPingTestType>() {
                @Override
                public serverPingTestType call() {
                    try {
                        catchcatcher = 5;
                        // első Server
                        catchcatcher = 6;

                        catchcatcher = 7;
                        // alap Server:
                        int time = serverPingTestToAurora2Manager("http://srv-a.primary.example/Utils/Ping");
                        catchcatcher = 8;

                        catchcatcher = 9;
                        // pingelés, ha nem sikerült az elsõ Serverre csatlakozni
                        if (time == -1) {
                            catchcatcher = 10;
                            // 2.Server :
                            time = serverPingTestToAurora2Manager("http://srv-b.primary.example/Utils/Ping");
                            catchcatcher = 21;
                        }

                        catchcatcher = 22;
                        if (time == -1) {
                            catchcatcher = 23;
                            // 3.Server :
                            time = serverPingTestToAurora2Manager("http://srv-c.primary.example/Utils/Ping");
                            catchcatcher = 24;
                        }

                        catchcatcher = 25;
                        if (time == -1) {
                            catchcatcher = 26;
                            // 4.Server :
                            time = serverPingTestToAurora2Manager("http://srv-d.primary.example/Utils/Ping");
                            catchcatcher = 27;
                        }

                        catchcatcher = 28;
                        if (time == -1) {
                            catchcatcher = 29;
                            // 5.Server :
                            time = serverPingTestToAurora2Manager("http://srv-e.primary.example/Utils/Ping");
                            catchcatcher = 30;
                        }

                        catchcatcher = 41;
                        if (time == -1) {
                            catchcatcher = 42;
                            // 6.Server :
                            time = serverPingTestToAurora2Manager("http://srv-f.primary.example/Utils/Ping");
                            catchcatcher = 43;
                        }

                        catchcatcher = 44;
                        if (time == -1) {
                            catchcatcher = 45;
                            // 7.Server :
                            time = serverPingTestToAurora2Manager("http://srv-g.primary.example/Utils/Ping");
                            catchcatcher = 46;
                        }

                        catchcatcher = 47;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 48;

                        // Any result above -1 counts as reached, including 0.
                        if (time > -1) {
                            catchcatcher = 49;
                            ptt.IsReached = true;
                            catchcatcher = 50;
                            ptt.Time = time;
                            catchcatcher = 61;
                        } else {
                            catchcatcher = 62;
                            ptt.IsReached = false;
                            catchcatcher = 63;
                            ptt.Time = -1;
                            catchcatcher = 64;
                        }

                        return ptt;
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "serverPingTest:server1", catchcatcher, e.getMessage(), false, null);
                        catchcatcher = 65;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 66;
                        ptt.IsReached = false;
                        catchcatcher = 67;
                        ptt.Time = -1;
                        catchcatcher = 68;
                        return ptt;
                    }
                }
            });
            this.catchcatcher = 69;

            // Same chain as the first task, over the seven secondary hosts. Its step codes
            // continue the first task's numbers so the two never share a code.
            final Future<serverPingTestType> second = es.submit(new Callable<serverPingTestType>() {
                @Override
                public serverPingTestType call() {
                    try {
                        catchcatcher = 70;
                        // második Server
                        catchcatcher = 81;

                        catchcatcher = 82;
                        // alap Server:
                        int time = serverPingTestToAurora2Manager("http://srv-a.secondary.example/Utils/Ping");
                        catchcatcher = 83;

                        catchcatcher = 84;
                        // pingelés, ha nem sikerült az elsõ Serverre csatlakozni
                        if (time == -1) {
                            catchcatcher = 85;
                            // 2.Server :
                            time = serverPingTestToAurora2Manager("http://srv-b.secondary.example/Utils/Ping");
                            catchcatcher = 86;
                        }

                        catchcatcher = 87;
                        if (time == -1) {
                            catchcatcher = 88;
                            // 3.Server :
                            time = serverPingTestToAurora2Manager("http://srv-c.secondary.example/Utils/Ping");
                            catchcatcher = 89;
                        }

                        catchcatcher = 90;
                        if (time == -1) {
                            catchcatcher = 101;
                            // 4.Server :
                            time = serverPingTestToAurora2Manager("http://srv-d.secondary.example/Utils/Ping");
                            catchcatcher = 102;
                        }

                        catchcatcher = 103;
                        if (time == -1) {
                            catchcatcher = 104;
                            // 5.Server :
                            time = serverPingTestToAurora2Manager("http://srv-e.secondary.example/Utils/Ping");
                            catchcatcher = 105;
                        }

                        catchcatcher = 106;
                        if (time == -1) {
                            catchcatcher = 107;
                            // 6.Server :
                            time = serverPingTestToAurora2Manager("http://srv-f.secondary.example/Utils/Ping");
                            catchcatcher = 108;
                        }

                        catchcatcher = 109;
                        if (time == -1) {
                            catchcatcher = 110;
                            // 7.Server :
                            time = serverPingTestToAurora2Manager("http://srv-g.secondary.example/Utils/Ping");
                            catchcatcher = 121;
                        }

                        catchcatcher = 122;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 123;

                        if (time > -1) {
                            catchcatcher = 124;
                            ptt.IsReached = true;
                            catchcatcher = 125;
                            ptt.Time = time;
                            catchcatcher = 126;
                        } else {
                            catchcatcher = 127;
                            ptt.IsReached = false;
                            catchcatcher = 128;
                            ptt.Time = -1;
                            catchcatcher = 129;
                        }

                        return ptt;
                    } catch (Exception e) {
                        application.getLogger().LogException("InternetWorker", "serverPingTest:server2", catchcatcher, e.getMessage(), false, null);
                        catchcatcher = 130;
                        serverPingTestType ptt = new serverPingTestType();
                        catchcatcher = 141;
                        ptt.IsReached = false;
                        catchcatcher = 142;
                        ptt.Time = -1;
                        catchcatcher = 143;
                        return ptt;
                    }
                }
            });
            this.catchcatcher = 144;

            // Blocks with no timeout until the whole chain ends, which can mean waiting through
            // all seven hosts.
            serverPingTestType pt1 = first.get();
            this.catchcatcher = 145;

            serverPingTestType pt2 = second.get();
            // both tasks are done, let the pool threads terminate
            es.shutdown();
            this.catchcatcher = 146;

            // 0 means automatic choice by ping time. 1 and 2 force a group. Any other value leaves
            // the using server unchanged.
            final int useServer = application.Internet_getUseServer();

            switch (useServer) {
                case 0: {
                    this.catchcatcher = 147;

                    // A using server of 0 means none is chosen yet, so the faster group is taken
                    // outright with no threshold.
                    final int MyServer = application.Internet_getUsingServer();
                    switch (MyServer) {
                        case 0: {
                            this.catchcatcher = 148;
                            // On equal times, group 2 is chosen.
                            if (pt1.Time < pt2.Time) {
                                this.catchcatcher = 149;
                                application.Internet_setUsingServer(1);
                                this.catchcatcher = 150;
                            } else {
                                this.catchcatcher = 161;
                                application.Internet_setUsingServer(2);
                                this.catchcatcher = 162;
                            }
                            this.catchcatcher = 163;
                            break;
                        }
                        case 1: {
                            this.catchcatcher = 164;
                            // Switching needs a margin, so close times do not flip the choice back
                            // and forth. For example, with a threshold of 50 and group 1 at 200,
                            // group 2 is taken only below 150.
                            if (pt2.Time < pt1.Time - application.Internet_getChangeServerTreshold()) {
                                this.catchcatcher = 165;
                                application.Internet_setUsingServer(2);
                                this.catchcatcher = 166;
                            }
                            this.catchcatcher = 167;
                            break;
                        }
                        case 2: {
                            this.catchcatcher = 168;
                            if (pt1.Time < pt2.Time - application.Internet_getChangeServerTreshold()) {
                                this.catchcatcher = 169;
                                application.Internet_setUsingServer(1);
                                this.catchcatcher = 170;
                            }
                            this.catchcatcher = 181;
                            break;
                        }
                    }
                    this.catchcatcher = 182;
                    // Done only in automatic mode. When a group is forced, the selected-servers
                    // location is not updated here.
                    application.DeviceAuroraMapLocationSelectedServers = application.DeviceAuroraMapLocation;
                    this.catchcatcher = 183;
                    break;
                }
                // Forced choice: the ping results are ignored for selection but still reported
                // below.
                case 1: {
                    this.catchcatcher = 184;
                    application.Internet_setUsingServer(1);
                    this.catchcatcher = 185;
                    break;
                }
                case 2: {
                    this.catchcatcher = 186;
                    application.Internet_setUsingServer(2);
                    this.catchcatcher = 187;
                    break;
                }
            }
            this.catchcatcher = 188;


            // Runs after the switch, because it reads UseServer and UsingServer from the
            // application. The report therefore carries the choice just made.
            this.logManageServersToAurora2(String.valueOf(pt1.Time), String.valueOf(pt2.Time));
            this.catchcatcher = 189;
            this.catchcatcher = 190;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "serverPingTest", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Tries each source in the order given and stops at the first that returns true. An empty list
     * does nothing and logs nothing.
     */
    private void requestManageServersData() {
        try {
            this.catchcatcher = 1;
            this.catchcatcher = 2;
            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareGetManageServersDataSources();

            this.catchcatcher = 3;
            for (String Source : Sources) {
                this.catchcatcher = 4;
                final boolean Result = getManageServersDataFromAurora2(Source);
                this.catchcatcher = 5;
                if (Result) {
                    this.catchcatcher = 6;
                    break;
                }
                this.catchcatcher = 7;
            }
            this.catchcatcher = 8;
        } catch (Exception e) {
            // Unlike the other methods, this logs the failure as fatal and uses toString, so the
            // exception class is kept even when the message is null.
            this.application.getLogger().LogException("InternetWorker", "requestManageServersData", this.catchcatcher, e.toString(), true, null);
        }
    }

    /**
     * Sends UID, mode, chosen group and both ping times to the first source that accepts them.
     * "Data not sent" is logged when none accept, including when the list is empty.
     */
    private void logManageServersToAurora2(String Server1PingTime, String Server2PingTime) {
        try {
            this.catchcatcher = 1;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 2;
            final String UseServer = String.valueOf(application.Internet_getUseServer());
            this.catchcatcher = 3;
            final String UsingServer = String.valueOf(application.Internet_getUsingServer());
            this.catchcatcher = 4;
            boolean isSend = false;

            this.catchcatcher = 5;
            // Values are appended as they are, so each must already be valid inside a query
            // string. An unreachable group is sent as "-1".
            String Params = "?UID=" + UID + "&UseServer=" + UseServer + "&UsingServer=" + UsingServer + "&Server1PingTime=" + Server1PingTime + "&Server2PingTime=" + Server2PingTime;
            this.catchcatcher = 6;

            // Adatok listájánal kezdõ variáns kiválasztása
            final ArrayList<String> Sources = prepareLogManageServersDataSources();
            this.catchcatcher = 7;
            for (String Source : Sources) {
                this.catchcatcher = 8;
                final String Request = Source + Params;
                isSend = sendLogManageServersToAurora2(Request);
                this.catchcatcher = 9;
                if (isSend) {
                    this.catchcatcher = 10;
                    break;
                }
                this.catchcatcher = 21;
            }
            this.catchcatcher = 22;

            if (isSend) {
                this.catchcatcher = 23;
                // Returns early so the "Data not sent" event below is logged only when every
                // source failed.
                return;
            }
            this.catchcatcher = 24;
            this.application.getLogger().LogEvent("InternetWorker", "logManageServersToAurora2", "Data not sent");
            this.catchcatcher = 25;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logManageServersToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Returns true as soon as one source accepts the comment. It returns false when all sources
     * fail, when the list is empty, or when an exception is thrown.
     */
    private boolean sendingComment(String Comment) {
        try {
            this.catchcatcher = 1;
            String Ver = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            String Uid = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            String DateLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            String Lat = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            String Lng = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            String Dev = this.application.GetSendingParam_Device();
            this.catchcatcher = 7;
            String Size = this.application.GetSendingParam_ScreenSize();
            this.catchcatcher = 8;
            String OpSys = this.application.GetSendingParam_OperatingSystem();
            this.catchcatcher = 9;
            String Lang = this.application.GetSendingParam_Lang();

            this.catchcatcher = 10;
            this.catchcatcher = 21;
            // No leading "?" here, unlike the log methods. The parameters go to
            // sendCommentToAurora2 separately from the source instead of being appended to it.
            String infos = "appversion=" + Ver + "&uid=" + Uid + "&dateTimeLocal=" + DateLocal + "&latitude=" + Lat + "&longitude=" + Lng + "&device=" + Dev + "&screensize=" + Size + "&opsystem=" + OpSys + "&opversion=" + OpSys + "&lang=" + Lang + "&message=" + Comment;

            this.catchcatcher = 22;
            ArrayList<String> Sources = prepareSendCommentSources();
            this.catchcatcher = 23;

            boolean isSend = false;
            for (String source : Sources) {
                this.catchcatcher = 24;
                isSend = sendCommentToAurora2(source, infos);
                this.catchcatcher = 25;
                if (isSend) {
                    this.catchcatcher = 26;
                    break;
                }
                this.catchcatcher = 27;
            }
            this.catchcatcher = 28;

            return isSend;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "sendingComment", this.catchcatcher, e.getMessage(), false, null);
            return false;
        }
    }

    /**
     * Returns true if any primary host answers, trying them in order. Google is the last resort,
     * so true can mean only that the internet is reachable while every primary host is down.
     */
    private boolean requestPing() {
        try {
            this.catchcatcher = 1;
            boolean isPingReached = getPingFromAurora2("http://srv-a.primary.example/Utils/Ping");
            this.catchcatcher = 2;
            if (!isPingReached) {
                this.catchcatcher = 3;
                isPingReached = getPingFromAurora2("http://srv-b.primary.example/Utils/Ping");
                this.catchcatcher = 4;
            }
            this.catchcatcher = 5;
            if (!isPingReached) {
                this.catchcatcher = 6;
                isPingReached = getPingFromAurora2("http://srv-c.primary.example/Utils/Ping");
                this.catchcatcher = 7;
            }
            this.catchcatcher = 8;

            if (!isPingReached) {
                this.catchcatcher = 9;
                isPingReached = getPingFromAurora2("http://srv-d.primary.example/Utils/Ping");
                this.catchcatcher = 10;
            }
            this.catchcatcher = 21;
            if (!isPingReached) {
                this.catchcatcher = 22;
                isPingReached = getPingFromAurora2("http://srv-e.primary.example/Utils/Ping");
                this.catchcatcher = 23;
            }
            this.catchcatcher = 24;

            if (!isPingReached) {
                this.catchcatcher = 25;
                isPingReached = getPingFromAurora2("http://srv-f.primary.example/Utils/Ping");
                this.catchcatcher = 26;
            }
            this.catchcatcher = 27;

            if (!isPingReached) {
                this.catchcatcher = 28;
                isPingReached = getPingFromAurora2("http://srv-g.primary.example/Utils/Ping");
                this.catchcatcher = 29;
            }
            this.catchcatcher = 30;

            if (!isPingReached) {
                this.catchcatcher = 41;
                // Reached only after all seven primary hosts failed.
                isPingReached = getPingFromGoogle("http://www.google.com");
                this.catchcatcher = 42;
            }
            this.catchcatcher = 43;

            if (!isPingReached) {
                this.catchcatcher = 44;
                // Logged only when even the last resort failed.
                this.application.getLogger().LogEvent("InternetWorker", "requestPing", "Ping not received");
                this.catchcatcher = 45;
            }
            this.catchcatcher = 46;

            return isPingReached;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "requestPing", this.catchcatcher, e.getMessage(), false, null);
            return false;
        }
    }

    /**
     * Sends one event to the first source that accepts it. When none do, it is recorded locally as
     * "Data not sent".
     */
    private void logEventToAurora2(String Category, String Action, String Details) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&EventCategory=" + Category + "&EventAction=" + Action + "&EventDetails=" + Details;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareLogEventSources();
            this.catchcatcher = 9;
            for (String Source : Sources) {
                this.catchcatcher = 10;
                final String Request = Source + Params;
                isSend = sendLogEventToAurora2(Request);
                this.catchcatcher = 21;
                if (isSend) {
                    this.catchcatcher = 22;
                    break;
                }
                this.catchcatcher = 23;
            }
            this.catchcatcher = 24;
            this.catchcatcher = 25;

            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                this.application.getLogger().LogEvent("InternetWorker", "logEventToAurora2", "Data not sent");
                this.catchcatcher = 28;
            }
            this.catchcatcher = 29;
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logEventToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Sends an exception report to the first source that accepts it. The caller's step marker
     * arrives as the Catchcatcher parameter, because this method overwrites the shared field with
     * its own steps as soon as it starts.
     */
    private void logExceptionToAurora2(String Modul, String Method, int Catchcatcher, String ExceptionDescription, boolean IsFatal) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            // Catchcatcher and IsFatal are appended as their decimal and "true"/"false" text. The
            // other values go in as they are, so they must already be valid in a query string.
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&Modul=" + Modul + "&Method=" + Method + "&Catchcatcher=" + Catchcatcher + "&ExceptionDescription=" + ExceptionDescription + "&IsFatal=" + IsFatal;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = prepareLogExceptionSources();
            this.catchcatcher = 9;

            this.catchcatcher = 10;
            for (String Source : Sources) {
                this.catchcatcher = 21;
                final String Request = Source + Params;
                isSend = sendLogExceptionToAurora2(Request);
                this.catchcatcher = 22;
                if (isSend) {
                    this.catchcatcher = 23;
                    break;
                }
                this.catchcatcher = 24;
            }
            this.catchcatcher = 25;
            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                // Unlike the other log methods, no final step marker is set after this event.
                this.application.getLogger().LogEvent("InternetWorker", "logExceptionToAurora2", "Data not sent");
            }
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logExceptionToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }

    /**
     * Sends one timing measurement to the first source that accepts it. Time is appended as a
     * plain decimal long, and failure to send is recorded locally as "Data not sent".
     */
    private void logTimingToAurora2(String Modul, String Method, String Label, long Time) {
        try {
            this.catchcatcher = 1;
            final String AppVersion = this.application.GetSendingParam_AppVersion();
            this.catchcatcher = 2;
            final String UID = this.application.GetSendingParam_UID();
            this.catchcatcher = 3;
            final String DateTimeLocal = this.application.GetSendingParam_DateTimeLocal();
            this.catchcatcher = 4;
            final String Latitude = this.application.GetSendingParam_Latitude();
            this.catchcatcher = 5;
            final String Longitude = this.application.GetSendingParam_Longitude();
            this.catchcatcher = 6;
            boolean isSend = false;

            this.catchcatcher = 7;
            String Params = "?AppVersion=" + AppVersion + "&UID=" + UID + "&DateTimeLocal=" + DateTimeLocal + "&Latitude=" + Latitude + "&Longitude=" + Longitude + "&Modul=" + Modul + "&Method=" + Method + "&Label=" + Label + "&Time=" + Time;
            this.catchcatcher = 8;

            // Adatok listájánal kezdõ variáns kiválasztása
            ArrayList<String> Sources = this.prepareLogTimingSources();
            this.catchcatcher = 9;

            this.catchcatcher = 10;
            for (String Source : Sources) {
                this.catchcatcher = 21;
                String Request = Source + Params;
                isSend = sendLogTimingToAurora2(Request);
                this.catchcatcher = 22;
                if (isSend) {
                    this.catchcatcher = 23;
                    break;
                }
                this.catchcatcher = 24;
            }
            this.catchcatcher = 25;
            if (isSend)
                this.catchcatcher = 26;
            else {
                this.catchcatcher = 27;
                this.application.getLogger().LogEvent("InternetWorker", "logTimingToAurora2", "Data not sent");
            }
        } catch (Exception e) {
            this.application.getLogger().LogException("InternetWorker", "logTimingToAurora2", this.catchcatcher, e.getMessage(), false, null);
        }
    }
    // ---------------END------------------
}
