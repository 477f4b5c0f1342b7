// Stand-in for the report model library: resolves the report values that text elements show.
package com.ralnoro.report.models;

import com.ralnoro.report.models.text.ReportValue;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReportUtils
{
	/**
	 * @return the report's property named by the reference, a date formatted for the locale and
	 *         time zone; null for an unknown reference
	 */
	public static String resolveReportValueReference(ReportValue reportValue, Locale locale, TimeZone timeZone)
	{
		Report report = reportValue.getSASReport();
		String reference = reportValue.getReference();
		Object value = "name".equals(reference) ? report.getName() : report.getProperty(reference);
		if (value instanceof Date)
		{
			DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
			format.setTimeZone(timeZone);
			return format.format((Date) value);
		}
		return (String) value;
	}
}
