/*
 * One forecast slot: a start Calendar, an end Calendar derived from it and an int level. The
 * constructor builds the end time, AddOffset shifts both bounds in place, and clone makes an
 * independent deep copy by writing the object through Java serialization and reading it back. The
 * copy's Calendars are new objects, so shifting a clone leaves the original untouched, while
 * shifting the original also changes the Calendar that was passed to its constructor.
 */
package eu.tornebex.android.auroramonitornolocation.datatypes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;

public class AuroraForecast3DaysKpInternDataTypeElement implements Cloneable,Serializable{
	public Calendar StartTime;
	public Calendar EndTime;
	public int AuroraLevel;
	
	/**
	 * Progress marker set during clone; it is an ordinary field, so it is serialized and copied
	 * with the rest of the object.
	 */
	int step = 0;
	
	public AuroraForecast3DaysKpInternDataTypeElement(Calendar StartTime,int AuroraLevel){
		this.StartTime = StartTime;
		
		// The end is built from the start's field values down to the second in a Calendar with the
		// default time zone, then moved 2 h 59 min 59 s later: a start at 03:00:00 gives 05:59:59,
		// and 22:00:00 rolls to 00:59:59 the next day.
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.set(StartTime.get(Calendar.YEAR), StartTime.get(Calendar.MONTH),StartTime.get(Calendar.DAY_OF_MONTH), StartTime.get(Calendar.HOUR_OF_DAY), StartTime.get(Calendar.MINUTE),StartTime.get(Calendar.SECOND));
		endCalendar.add(Calendar.HOUR,  2);
		endCalendar.add(Calendar.MINUTE, 59);
		endCalendar.add(Calendar.SECOND, 59);
		this.EndTime = endCalendar;
		
		this.AuroraLevel = AuroraLevel;
	}
	
	/**
	 * Mutates both Calendars in place; for example an offset of 60 turns 03:00:00 to 05:59:59 into
	 * 04:00:00 to 06:59:59, and a negative offset moves the slot earlier.
	 */
	public void AddOffset(int OffsetMinutes){
		this.StartTime.add(Calendar.MINUTE,OffsetMinutes);
		this.EndTime.add(Calendar.MINUTE,OffsetMinutes);
	}
	
	@Override
	public AuroraForecast3DaysKpInternDataTypeElement clone(){
		AuroraForecast3DaysKpInternDataTypeElement TempForecastElement = null;
		
		ByteArrayOutputStream bos = null;
        ObjectOutputStream out = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream in = null;

        // Any failure, such as a field that cannot be serialized, leaves TempForecastElement null,
        // which is then returned.
        try {
        	//clone using Serializable
        	step = 1;
            bos = new ByteArrayOutputStream();
            step = 2;
            out = new ObjectOutputStream(bos);
            step = 3;
            out.writeObject(this);
            step = 4;
            out.flush();
            step = 5;
            bis = new ByteArrayInputStream(bos.toByteArray());
            step = 6;
            in = new ObjectInputStream(bis);
            step = 7;
            TempForecastElement = (AuroraForecast3DaysKpInternDataTypeElement)in.readObject();
            step = 8;
            
        } catch (Exception ex) {
            // on failure null is returned
        }finally {
        	// If the failure came before a stream was created, its variable is still null; the
        	// close call then throws and the empty catch absorbs it.
        	try {
                out.close();
            } catch (Exception ex) {
                // ignore close exception
            }
        	try {
                in.close();
            } catch (Exception ex) {
                // ignore close exception
            }
        }
        
		return TempForecastElement;
	}
	
}
