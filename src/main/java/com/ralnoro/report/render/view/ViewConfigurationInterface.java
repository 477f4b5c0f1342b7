package com.ralnoro.report.render.view;

/**
 * The settings that a view is rendered with.
 */
public interface ViewConfigurationInterface
{
}
