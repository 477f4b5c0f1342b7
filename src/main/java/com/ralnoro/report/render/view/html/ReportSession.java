package com.ralnoro.report.render.view.html;

import com.ralnoro.report.render.view.ViewConfigurationInterface;
import com.ralnoro.report.render.view.html.adapters.AdapterFactoryMapper;
import com.ralnoro.report.render.view.html.adapters.AdapterManager;
import com.ralnoro.report.render.view.html.style.StyleManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The state of one viewer's rendering of a report: locale, time zone, view configuration, and the
 * session's adapters and styles.
 */
public class ReportSession
{
	private Locale	_locale	= Locale.getDefault();

	private TimeZone	_timeZone	= TimeZone.getDefault();

	private ViewConfigurationInterface	_viewConfiguration	= new HtmlViewConfiguration();

	private final AdapterManager	_adapterManager	= new AdapterManager();

	private final AdapterFactoryMapper	_adapterFactoryMapper	= new AdapterFactoryMapper();

	private final StyleManager	_styleManager	= new StyleManager();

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
}
