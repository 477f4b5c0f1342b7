package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.Cancellation;
import com.ralnoro.report.render.view.ViewConfigurationInterface;
import com.ralnoro.report.render.view.html.adapters.AdapterFactoryMapper;
import com.ralnoro.report.render.view.html.adapters.AdapterManager;
import com.ralnoro.report.render.view.html.hints.ReportHintsInterface;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.util.HashMap;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The state of one viewer's rendering of a report: locale, time zone, view configuration, and the
 * session's adapters, styles, the hints of the last edit, the cache flags of its elements and the
 * actions collected for each transformation bean.
 */
public class ReportSession
{
	/**
	 * The JVM defaults at the time the session is created.
	 */
	private Locale	_locale	= Locale.getDefault();

	private TimeZone	_timeZone	= TimeZone.getDefault();

	/**
	 * Replaced by setViewConfiguration. getCancellation requires an HtmlViewConfiguration.
	 */
	private ViewConfigurationInterface	_viewConfiguration	= new HtmlViewConfiguration();

	private final AdapterManager	_adapterManager	= new AdapterManager();

	private final AdapterFactoryMapper	_adapterFactoryMapper	= new AdapterFactoryMapper();

	private final StyleManager	_styleManager	= new StyleManager();

	/**
	 * Null until set.
	 */
	private ReportHintsInterface	_reportHints	= null;

	/**
	 * These maps hold their keys strongly for the session's life, unlike ConditionModel's weak
	 * maps.
	 */
	private final Map	_viewElementCacheMap	= new HashMap();

	private final Map	_showDataValueMap	= new HashMap();

	private final Map	_actionProvider	= new HashMap();

	public Locale getLocale()
	{
		return _locale;
	}

	public void setLocale(Locale locale)
	{
		_locale = locale;
	}

	public TimeZone getTimeZone()
	{
		return _timeZone;
	}

	public void setTimeZone(TimeZone timeZone)
	{
		_timeZone = timeZone;
	}

	public ViewConfigurationInterface getViewConfiguration()
	{
		return _viewConfiguration;
	}

	public void setViewConfiguration(ViewConfigurationInterface viewConfiguration)
	{
		_viewConfiguration = viewConfiguration;
	}

	public Cancellation getCancellation()
	{
		// Throws ClassCastException for a configuration that is not an HtmlViewConfiguration, and
		// NullPointerException when it was set to null.
		return ((HtmlViewConfiguration) _viewConfiguration).getCancellation();
	}

	public AdapterManager getAdapterManager()
	{
		return _adapterManager;
	}

	public AdapterFactoryMapper getAdapterFactoryMapper()
	{
		return _adapterFactoryMapper;
	}

	public StyleManager getStyleManager()
	{
		return _styleManager;
	}

	public ReportHintsInterface getReportHints()
	{
		return _reportHints;
	}

	public void setReportHints(ReportHintsInterface reportHints)
	{
		_reportHints = reportHints;
	}

	/**
	 * @return whether each element's cached data may be used, by element
	 */
	public Map getViewElementCacheMap()
	{
		// The live map, so changes made through it persist in the session.
		return _viewElementCacheMap;
	}

	/**
	 * @return the show-data-value of each graph when it was last drawn, by graph
	 */
	public Map getShowDataValueMap()
	{
		// The live map, kept so a later drawing can tell whether a graph's setting changed.
		return _showDataValueMap;
	}

	/**
	 * @return the list of actions collected for each transformation bean, by bean
	 */
	public Map getActionProvider()
	{
		// The live map; callers add to it directly.
		return _actionProvider;
	}
}
