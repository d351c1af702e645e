/*
 * Looks up holiday and name-day text for a date, per language, in resource bundles loaded through
 * CreatorResources. Bundles are cached in a static map shared by all instances and keyed by bundle
 * name and language. A bundle that comes back null is cached as an empty marker, so it is never
 * requested again. getSvatek and getJmeniny build keys from the date and read them, and
 * isSvatekNedele counts a Sunday or any date with a holiday entry.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateNameNationalSource
{
	
	/**
	 * Base names of the two bundles: JMENINY is read by getJmeniny and SVATKY by getSvatek.
	 */
	public static String JMENINY="datename";
	public static String SVATKY="datenational";
	
	protected Logger log=LoggerFactory.getLogger(getClass());
	protected static HashMap<String, ResourceBundle> bundleMap=new HashMap<String, ResourceBundle>();
	
	/**
	 * Marker for a missing bundle; the equals check in getResourceValue catches it before any key
	 * is read.
	 */
	protected static ResourceBundle emptyBundle=new ResourceBundle()
	{
		
		@Override
		protected Object handleGetObject(String key)
		{
			return null;
		}
		
		@Override
		public Enumeration<String> getKeys()
		{
			return null;
		}
		
	};
	
	/**
	 * Returns null for a null bundle name, a missing bundle or a missing key; any other exception
	 * is logged as a warning and also gives null.
	 */
	private String getResourceValue(String name,String lang,String key)
	{
		try
		{
			if(name==null)
			{
				return null;
			}
			ResourceBundle bundle=bundleMap.get(name+"-"+lang);
			if(bundle==null)
			{
				bundle=CreatorResources.getResourceBundle(name, lang);
				if(bundle==null) bundle=emptyBundle;
				bundleMap.put(name+"-"+lang, bundle);
			}
			if(emptyBundle.equals(bundle))
			{
				return null;
			}
			try
			{						
				return bundle.getString(key);			
			}catch(MissingResourceException ex)
			{			
				return null;
			}
		}
		catch(Exception ex)
		{
			log.warn("Error value for key="+key+" bundle="+name+" lang="+lang,ex);
		}
		return null;
	}
	
	public String getSvatek(String lang,Date date)
	{
		// Key made of the day and the month without leading zeros, each followed by a dot, for
		// entries that recur every year.
		String key1=new SimpleDateFormat("d.M.").format(date);
		// The same key followed by the full year, for entries tied to one specific year.
		String key2=new SimpleDateFormat("d.M.yyy").format(date);
		
		String val1=getResourceValue(DateNameNationalSource.SVATKY,lang,key1);
		String val2=getResourceValue(DateNameNationalSource.SVATKY,lang,key2);
		// When both keys are found they are joined with ", "; when only one is found it is
		// returned alone; when neither is found the result is null.
		if(val1==null&&val2==null)
		{
			return null;
		}else if(val1==null)
		{
			return val2;
		}else if(val2==null)
		{
			return val1;
		}else
		{
			return val1+", "+val2;
		}
	}
	
	public String getJmeniny(String lang,Date date)
	{
		String key1=new SimpleDateFormat("d.M.").format(date);
		String val1=getResourceValue(DateNameNationalSource.JMENINY,lang,key1);
		return val1;
	}

	public boolean isNedele(GregorianCalendar cale)
	{
		// Reads the calendar's own day-of-week field, so its time zone decides which day it is.
		if(cale.get(GregorianCalendar.DAY_OF_WEEK)==GregorianCalendar.SUNDAY)
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	public boolean isSvatekNedele(String lang,GregorianCalendar cale)
	{
		if(isNedele(cale))
		{
			return true;
		}
		if(getSvatek(lang,cale.getTime())!=null)
		{
			return true;
		}
		return false;
	}
}
