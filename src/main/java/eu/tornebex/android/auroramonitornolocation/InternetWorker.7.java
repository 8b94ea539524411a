package eu.tornebex.android.auroramonitornolocation;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraCurrentKpDataType1;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraForecast3DaysKpDataType;
import eu.tornebex.android.auroramonitornolocation.datatypes.AuroraKpTabelaElement;
import eu.tornebex.android.auroramonitornolocation.datatypes.ExceptionReportKeyElement;
import java.io.File;
import java.util.ArrayList;

public class InternetWorker {
	private AuroraMonitorApplication application;
	//
	private int catchcatcher = 0;//for catch place determination in case of exception
	////Forecasts
	private String _TornebexForecastCurrentKpContent = "";
	private String _TornebexForecast3DaysContent = "";
	
	
	private void logScreenToAurora2(String ScreenName){
		try {
			catchcatcher = 1;
			String AppVersion = application.GetSendingParam_AppVersion();
			catchcatcher = 2;
			String UID = application.GetSendingParam_UID();
			catchcatcher = 3;
			String DateTimeLocal = application.GetSendingParam_DateTimeLocal();
			catchcatcher = 4;
			String Latitude = application.GetSendingParam_Latitude();
			catchcatcher = 5;
			String Longitude = application.GetSendingParam_Longitude();
			catchcatcher = 6;
			boolean sendData = false;
			catchcatcher = 7;
			String parameters = "?AppVersion=" + AppVersion +
					"&UID=" + UID +
					"&DateTimeLocal=" + DateTimeLocal +
					"&Latitude=" + Latitude +
					"&Longitude=" + Longitude +
					"&ScreenName=" + ScreenName;
			catchcatcher = 8;
			ArrayList<String> sendSources = prepareLogScreenSources();
			catchcatcher = 9;
			catchcatcher = 10;//actual sending follows
			for (String sendSource : sendSources) {
				//send data over HTTP GET
				catchcatcher = 21;
				sendData = sendLogScreenToAurora2(sendSource + parameters);
				catchcatcher = 22;
				if (sendData) {
					catchcatcher = 23;
					break;
				}
				catchcatcher = 24;
			}
			catchcatcher = 25;
			if (sendData) {
				catchcatcher = 26;
				//Everything is fine
			} else {
				catchcatcher = 27;
				//All the servers failed
				application.getLogger().LogEvent("InternetWorker", "logScreenToAurora2", "Data not sent");
			}
		} catch (Exception exc) {
			application.getLogger().LogException("InternetWorker", "logScreenToAurora2", catchcatcher, exc.getMessage(), false, null);
		}
	}
	
	private void sendLogFile(File f){
		try {
			catchcatcher = 1;
			boolean sentOk = false;
			catchcatcher = 2;
			ArrayList<String> sendSources = prepareSendLogFileSources();
			catchcatcher = 3;//actual sending follows
			for (String sendSource : sendSources) {
				catchcatcher = 4;
				sentOk = SendFile(sendSource, f);
				catchcatcher = 5;
				if (sentOk) {
					catchcatcher = 6;
					break;
				}
				catchcatcher = 7;
			}
			catchcatcher = 8;
			if (sentOk) {
				//if success then delete the file
				catchcatcher = 9;
				f.delete();
				catchcatcher = 10;
			} else {
				catchcatcher = 11;
				//All the servers failed
				application.getLogger().LogEvent("InternetWorker", "sendLogFile", "Data not sent");
			}
		} catch (Exception exc) {
			application.getLogger().LogException("InternetWorker", "sendLogFile", catchcatcher, exc.getMessage(), false, null);
		}
	}
	
	private AuroraCurrentKpDataType1 getCurrentKpDataFromTornebex(){
		try {
			//Get performance trace instance
			Trace myTrace = FirebasePerformance.getInstance().newTrace("getCurrentKpDataFromTornebex");
			// Start tracing
			myTrace.start();
			catchcatcher = 1;
			long start = System.currentTimeMillis();
			catchcatcher = 2;
			AuroraCurrentKpDataType1 retVal = new AuroraCurrentKpDataType1();
			//get the content
			catchcatcher = 3;
			_TornebexForecastCurrentKpContent = getContentFromInternetOrSendOverGET("http://mobile2.forecastserver.example/Aurora3/CurrentAurora");
			catchcatcher = 4;
			if (_TornebexForecastCurrentKpContent.length() > 0) {
				catchcatcher = 5;
				//string found
				/*<div class="MessageToUser">message</div>*/
				////MessageToUser
				catchcatcher = 6;
				String MessageToUserStart = "<div class=\"MessageToUser\">";
				catchcatcher = 7;
				String MessageToUserEnd = "</div>";
				catchcatcher = 8;
				int MessageToUserStartPos = _TornebexForecastCurrentKpContent.indexOf(MessageToUserStart);
				catchcatcher = 9;
				int MessageToUserEndPos = 0;
				if (MessageToUserStartPos > -1) {
					catchcatcher = 10;
					MessageToUserEndPos = _TornebexForecastCurrentKpContent.indexOf(MessageToUserEnd, MessageToUserStartPos);
					catchcatcher = 21;
				}
				catchcatcher = 22;
				if (MessageToUserStartPos > -1 && MessageToUserEndPos > MessageToUserStartPos) {
					//string found
					catchcatcher = 23;
					String MessageToUserString = _TornebexForecastCurrentKpContent.substring(MessageToUserStartPos + MessageToUserStart.length(), MessageToUserEndPos);
					catchcatcher = 24;
					retVal.MessageToUser = MessageToUserString;
					catchcatcher = 25;
				} else {
					//string not found
					catchcatcher = 26;
					retVal.MessageToUser = "";
					catchcatcher = 27;
				}
				catchcatcher = 28;
				////AuroraCurrentDataValid
				/*<div class="AuroraCurrentDataValid">True</div>*/
				catchcatcher = 29;
				String AuroraCurrentDataValidStart = "<div class=\"AuroraCurrentDataValid\">";
				String AuroraCurrentDataValidEnd = "</div>";
				catchcatcher = 30;
				int AuroraCurrentDataValidStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentDataValidStart);
				catchcatcher = 41;
				catchcatcher = 42;
				int AuroraCurrentDataValidEndPos = 0;
				if (AuroraCurrentDataValidStartPos > -1) {
					catchcatcher = 43;
					AuroraCurrentDataValidEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentDataValidEnd, AuroraCurrentDataValidStartPos);
					catchcatcher = 44;
				}
				catchcatcher = 45;
				if (AuroraCurrentDataValidStartPos > -1 && AuroraCurrentDataValidEndPos > AuroraCurrentDataValidStartPos) {
					//string found
					catchcatcher = 46;
					String AuroraCurrentDataValidString = _TornebexForecastCurrentKpContent.substring(AuroraCurrentDataValidStartPos + AuroraCurrentDataValidStart.length(), AuroraCurrentDataValidEndPos);
					catchcatcher = 47;
					if (AuroraCurrentDataValidString.equals("True")) {
						catchcatcher = 48;
						retVal.ValidData = true;
						catchcatcher = 49;
					} else {
						catchcatcher = 50;
						retVal.ValidData = false;
						catchcatcher = 61;
					}
					catchcatcher = 62;
				} else {
					//string not found
					catchcatcher = 63;
					retVal.ValidData = false;
					catchcatcher = 64;
				}
				catchcatcher = 65;
				if (retVal.ValidData == false) {
					//if valid is false, return here
					catchcatcher = 66;
					application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromTornebex", "validfalse");
					catchcatcher = 67;
					catchcatcher = 68;
					return null;
				}
				catchcatcher = 69;
				////AuroraCurrentLevel
				/*<div class="AuroraCurrentLevel">level</div>*/
				catchcatcher = 70;
				String AuroraCurrentLevelStart = "<div class=\"AuroraCurrentLevel\">";
				String AuroraCurrentLevelEnd = "</div>";
				catchcatcher = 81;
				int AuroraCurrentLevelStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentLevelStart);
				catchcatcher = 82;
				int AuroraCurrentLevelEndPos = 0;
				if (AuroraCurrentLevelStartPos > -1) {
					catchcatcher = 83;
					AuroraCurrentLevelEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraCurrentLevelEnd, AuroraCurrentLevelStartPos);
					catchcatcher = 84;
				}
				catchcatcher = 85;
				if (AuroraCurrentLevelStartPos > -1 && AuroraCurrentLevelEndPos > AuroraCurrentLevelStartPos) {
					//string found
					catchcatcher = 86;
					String AuroraCurrentLevelString = _TornebexForecastCurrentKpContent.substring(AuroraCurrentLevelStartPos + AuroraCurrentLevelStart.length(), AuroraCurrentLevelEndPos);
					catchcatcher = 87;
					retVal.KpTrenutno = AuroraCurrentLevelString;
					catchcatcher = 88;
				} else {
					//string not found
					catchcatcher = 89;
					retVal.KpTrenutno = "";
					catchcatcher = 90;
				}
				catchcatcher = 101;
				////AuroraForecast1hour
				/*<div class="AuroraForecast1hourItem">value</div>, repeated*/
				catchcatcher = 102;
				String AuroraForecast1hourItemStart = "<div class=\"AuroraForecast1hourItem\">";
				catchcatcher = 103;
				String AuroraForecast1hourItemEnd = "</div>";
				catchcatcher = 104;
				int AuroraForecast1hourItemStartPos = 0;
				int AuroraForecast1hourItemEndPos = 0;
				while(true){
					catchcatcher = 105;
					AuroraForecast1hourItemStartPos = _TornebexForecastCurrentKpContent.indexOf(AuroraForecast1hourItemStart, AuroraForecast1hourItemStartPos + 1);
					catchcatcher = 106;
					if (AuroraForecast1hourItemStartPos > -1) {
						catchcatcher = 107;
						AuroraForecast1hourItemEndPos = _TornebexForecastCurrentKpContent.indexOf(AuroraForecast1hourItemEnd, AuroraForecast1hourItemStartPos);
						catchcatcher = 108;
					}
					catchcatcher = 109;
					if (AuroraForecast1hourItemStartPos > -1 && AuroraForecast1hourItemEndPos > AuroraForecast1hourItemStartPos) {
						//string found
						catchcatcher = 110;
						String AuroraForecast1hourItemString = _TornebexForecastCurrentKpContent.substring(AuroraForecast1hourItemStartPos + 37, AuroraForecast1hourItemEndPos);
						catchcatcher = 121;
						retVal.KpKratkorocno.add(AuroraForecast1hourItemString);
						catchcatcher = 122;
						catchcatcher = 124;
					} else {
						//string not found
						break;
					}
				}
				catchcatcher = 123;
				catchcatcher = 125;
				catchcatcher = 126;
				long end = System.currentTimeMillis();
				catchcatcher = 127;
				long durMS = end - start;
				catchcatcher = 128;
				catchcatcher = 129;
				application.getLogger().LogTiming("InternetWorker", "getCurrentKpDataFromTornebex", "cela funkcija valid:" + String.valueOf(retVal.ValidData),durMS);
				catchcatcher = 130;
				// add attribute
				myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(retVal.ValidData));
				catchcatcher = 131;
				//end the trace
				myTrace.stop();
				catchcatcher = 132;
				return retVal;
			} else {
				catchcatcher = 141;
				//no valid data
				application.getLogger().LogEvent("InternetWorker", "getCurrentKpDataFromTornebex", "data not received");
				catchcatcher = 142;
				return null;
			}
		} catch (Exception exc) {
			ExceptionReportKeyElement[] keyData = {new ExceptionReportKeyElement("_TornebexForecastCurrentKpContent", _TornebexForecastCurrentKpContent)};
			application.getLogger().LogException("InternetWorker", "getCurrentKpDataFromTornebex", catchcatcher, exc.toString(), false, keyData);
			return null;
		}
	}
	
	private AuroraForecast3DaysKpDataType get3DaysKpDataFromTornebex(){
		try {
			catchcatcher = 1;
			long start = System.currentTimeMillis();
			//Get performance trace instance
			Trace myTrace = FirebasePerformance.getInstance().newTrace("get3DaysKpDataFromAmbrovision");
			// Start tracing
			myTrace.start();
			catchcatcher = 2;
			AuroraForecast3DaysKpDataType retVal = new AuroraForecast3DaysKpDataType();
			catchcatcher = 3;
			retVal.TimeZone = "UTC";
			//get the content
			catchcatcher = 4;
			_TornebexForecast3DaysContent = getContentFromInternetOrSendOverGET("http://mobile2.forecastserver.example/Aurora3/Forecast3Days");
			catchcatcher = 5;
			if (_TornebexForecast3DaysContent.length() > 0) {
				catchcatcher = 6;
				//string found
				/*<div class="Aurora3daysForecastValid">True</div>*/
				////Aurora3daysForecastValid
				catchcatcher = 7;
				String AuroraValidStart = "<div class=\"Aurora3daysForecastValid\">";
				String AuroraValidEnd = "</div>";
				catchcatcher = 8;
				int AuroraValidStartPos = _TornebexForecast3DaysContent.indexOf(AuroraValidStart);
				catchcatcher = 9;
				int AuroraValidEndPos = 0;
				if (AuroraValidStartPos > -1) {
					catchcatcher = 10;
					AuroraValidEndPos = _TornebexForecast3DaysContent.indexOf(AuroraValidEnd, AuroraValidStartPos );
					catchcatcher = 21;
				}
				catchcatcher = 22;
				if (AuroraValidStartPos > -1 && AuroraValidEndPos > AuroraValidStartPos) {
					//string found
					catchcatcher = 23;
					String AuroraValidString = _TornebexForecast3DaysContent.substring(AuroraValidStartPos + 38, AuroraValidEndPos);
					catchcatcher = 24;
					if (AuroraValidString.equals("True")) {
						catchcatcher = 25;
						retVal.ValidData = true;
						catchcatcher = 26;
					} else {
						catchcatcher = 27;
						retVal.ValidData = false;
						catchcatcher = 28;
					}
					catchcatcher = 29;
				} else {
					//string not found
					catchcatcher = 30;
					retVal.ValidData = false;
					catchcatcher = 41;
				}
				catchcatcher = 42;
				if (retVal.ValidData == false) {
					//if valid is false, return here
					catchcatcher = 43;
					application.getLogger().LogEvent("InternetWorker", "get3DaysKpDataFromAmbrovision", "validfalse");
					catchcatcher = 44;
					catchcatcher = 45;
					return null;
				}
				catchcatcher = 46;
				////CurrentUTCTime
				/*<div class="CurrentUTCTime">time</div>*/
				catchcatcher = 47;
				String AuroraCurrentUTCTimeStart = "<div class=\"CurrentUTCTime\">";
				String AuroraCurrentUTCTimeEnd = "</div>";
				catchcatcher = 48;
				int AuroraCurrentUTCTimeStartPos = _TornebexForecast3DaysContent.indexOf(AuroraCurrentUTCTimeStart);
				catchcatcher = 49;
				int AuroraCurrentUTCTimeEndPos = 0;
				if (AuroraCurrentUTCTimeStartPos > -1) {
					catchcatcher = 50;
					AuroraCurrentUTCTimeEndPos = _TornebexForecast3DaysContent.indexOf(AuroraCurrentUTCTimeEnd, AuroraCurrentUTCTimeStartPos);
					catchcatcher = 61;
				}
				catchcatcher = 62;
				if (AuroraCurrentUTCTimeStartPos > -1 && AuroraCurrentUTCTimeEndPos > AuroraCurrentUTCTimeStartPos) {
					//string found
					catchcatcher = 63;
					String AuroraCurrentUTCTimeString = _TornebexForecast3DaysContent.substring(AuroraCurrentUTCTimeStartPos + AuroraCurrentUTCTimeStart.length(), AuroraCurrentUTCTimeEndPos);
					catchcatcher = 64;
					retVal.TimeUTC = AuroraCurrentUTCTimeString;
					catchcatcher = 65;
				} else {
					//string not found
					catchcatcher = 66;
					retVal.TimeUTC = "";
					catchcatcher = 67;
				}
				catchcatcher = 68;
				////Table of Kp
				//the cells are read in order from <td class="currentForecast...">value</td> elements
				catchcatcher = 69;
				String TableKpTdStart = "<td class=\"currentForecast";
				String TableKpTdEnd = "</td>";
				catchcatcher = 70;
				int TableKpTdStartPos = 0;
				int TableKpTdEndPos = 0;
				for (int CellNumber = 0; CellNumber < 35; CellNumber++) {
					catchcatcher = 71;
					TableKpTdStartPos = _TornebexForecast3DaysContent.indexOf(TableKpTdStart, TableKpTdStartPos + 1);
					catchcatcher = 72;
					if (TableKpTdStartPos > -1) {
						catchcatcher = 73;
						TableKpTdEndPos = _TornebexForecast3DaysContent.indexOf(TableKpTdEnd, TableKpTdStartPos);
						catchcatcher = 74;
					}
					catchcatcher = 75;
					if (TableKpTdStartPos > -1 && TableKpTdEndPos > TableKpTdStartPos) {
						//string found
						catchcatcher = 76;
						String TableKpTdHead = _TornebexForecast3DaysContent.substring(TableKpTdStartPos + 11, TableKpTdStartPos + 32);
						catchcatcher = 77;
						String TableKpTdMin = _TornebexForecast3DaysContent.substring(TableKpTdStartPos + 34, TableKpTdEndPos);
						catchcatcher = 78;
						catchcatcher = 79;
						boolean IsThisNow;
						if (TableKpTdHead.equals("currentForecastNowNow")){
							//the current cell
							catchcatcher = 80;
							catchcatcher = 91;
							IsThisNow = true;
						} else {
							//a forecast cell
							catchcatcher = 92;
							catchcatcher = 93;
							IsThisNow = false;
						}
						catchcatcher = 94;
						switch (CellNumber) {
							case 0: {
								catchcatcher = 95;
								retVal.Cell_1_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 96;
								break;
							}
							case 1: {
								catchcatcher = 97;
								retVal.Cell_1_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 98;
								break;
							}
							case 2: {
								catchcatcher = 99;
								retVal.Cell_1_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 100;
								break;
							}
							case 3: {
								catchcatcher = 111;
								retVal.Cell_2_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 112;
								break;
							}
							case 4: {
								catchcatcher = 113;
								retVal.Cell_2_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 114;
								break;
							}
							case 5: {
								catchcatcher = 115;
								retVal.Cell_2_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 116;
								break;
							}
							case 6: {
								catchcatcher = 117;
								retVal.Cell_2_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 118;
								break;
							}
							case 7: {
								catchcatcher = 119;
								retVal.Cell_3_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 120;
								break;
							}
							case 8: {
								catchcatcher = 131;
								retVal.Cell_3_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 132;
								break;
							}
							case 9: {
								catchcatcher = 133;
								retVal.Cell_3_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 134;
								break;
							}
							case 10: {
								catchcatcher = 135;
								retVal.Cell_3_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 136;
								break;
							}
							case 11: {
								catchcatcher = 137;
								retVal.Cell_4_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 138;
								break;
							}
							case 12: {
								catchcatcher = 139;
								retVal.Cell_4_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 140;
								break;
							}
							case 13: {
								catchcatcher = 141;
								retVal.Cell_4_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 142;
								break;
							}
							case 14: {
								catchcatcher = 143;
								retVal.Cell_4_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 144;
								break;
							}
							case 15: {
								catchcatcher = 145;
								retVal.Cell_5_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 146;
								break;
							}
							case 16: {
								catchcatcher = 147;
								retVal.Cell_5_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 148;
								break;
							}
							case 17: {
								catchcatcher = 149;
								retVal.Cell_5_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 160;
								break;
							}
							case 18: {
								catchcatcher = 161;
								retVal.Cell_5_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 162;
								break;
							}
							case 19: {
								catchcatcher = 163;
								retVal.Cell_6_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 164;
								break;
							}
							case 20: {
								catchcatcher = 165;
								retVal.Cell_6_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 166;
								break;
							}
							case 21: {
								catchcatcher = 167;
								retVal.Cell_6_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 168;
								break;
							}
							case 22: {
								catchcatcher = 169;
								retVal.Cell_6_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 170;
								break;
							}
							case 23: {
								catchcatcher = 181;
								retVal.Cell_7_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 182;
								break;
							}
							case 24: {
								catchcatcher = 183;
								retVal.Cell_7_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 184;
								break;
							}
							case 25: {
								catchcatcher = 185;
								retVal.Cell_7_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 186;
								break;
							}
							case 26: {
								catchcatcher = 187;
								retVal.Cell_7_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 188;
								break;
							}
							case 27: {
								catchcatcher = 189;
								retVal.Cell_8_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 190;
								break;
							}
							case 28: {
								catchcatcher = 201;
								retVal.Cell_8_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 202;
								break;
							}
							case 29: {
								catchcatcher = 203;
								retVal.Cell_8_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 204;
								break;
							}
							case 30: {
								catchcatcher = 205;
								retVal.Cell_8_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 206;
								break;
							}
							case 31: {
								catchcatcher = 207;
								retVal.Cell_9_1 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 208;
								break;
							}
							case 32: {
								catchcatcher = 209;
								retVal.Cell_9_2 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 210;
								break;
							}
							case 33: {
								catchcatcher = 221;
								retVal.Cell_9_3 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 222;
								break;
							}
							case 34: {
								catchcatcher = 223;
								retVal.Cell_9_4 = new AuroraKpTabelaElement(TableKpTdMin, IsThisNow);
								catchcatcher = 224;
								break;
							}
						}
					} else {
						//string not found --> leave the cell as it is
						catchcatcher = 225;
					}
				}
				catchcatcher = 226;
				catchcatcher = 227;
				long end = System.currentTimeMillis();
				catchcatcher = 228;
				long durMS = end - start;
				catchcatcher = 229;
				application.getLogger().LogTiming("InternetWorker", "get3DaysKpDataFromAmbrovision", "cela funkcija valid:" + String.valueOf(retVal.ValidData),durMS);
				catchcatcher = 230;
				// add attribute
				myTrace.putAttribute("result", "cela funkcija valid:" + String.valueOf(retVal.ValidData));
				catchcatcher = 231;
				//end the trace
				myTrace.stop();
				catchcatcher = 232;
				return retVal;
			} else {
				catchcatcher = 241;
				//no valid data
				return null;
			}
		} catch (Exception exc) {
			ExceptionReportKeyElement[] keyData = {new ExceptionReportKeyElement("_TornebexForecast3DaysContent", _TornebexForecast3DaysContent)};
			application.getLogger().LogException("InternetWorker", "get3DaysKpDataFromAmbrovision", catchcatcher, exc.toString(), false, keyData);
			return null;
		}
	}

}
