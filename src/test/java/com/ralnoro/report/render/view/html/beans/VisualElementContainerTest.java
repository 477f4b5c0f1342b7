/*
 * Checks that when the Writer fails during VisualElementContainer.write, the caller gets an
 * IOException whose cause is the ReportRenderException raised while starting the layout. The test
 * builds a one-cell gridded layout with no elements, hands it to the container, and passes a
 * Writer that throws on every write.
 */
package com.ralnoro.report.render.view.html.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnoro.report.models.layout.GriddedLayout;
import com.ralnoro.report.render.ReportRenderException;
import com.ralnoro.report.render.view.html.layout.GriddedLayoutDecoratorProvider;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import org.junit.Test;

public class VisualElementContainerTest {

    @Test
    public void layoutFailureReachesTheWriterAsIOException() {
        // An empty element list on a 1 by 1 grid keeps the test on the layout's start markup,
        // which is the first output it tries to write.
        GriddedLayoutDecoratorProvider layout = new GriddedLayoutDecoratorProvider(new ArrayList(), new GriddedLayout(1, 1), null);
        // The provider's elements are put in sequence before the container is given the provider,
        // matching the order the rendering code is called in elsewhere.
        layout.sortElementsInSequence();
        VisualElementContainer container = new VisualElementContainer();
        container.setLayoutManager(layout);
        try {
            // Every character write throws, so the first output the layout attempts fails; flush
            // and close do nothing.
            container.write(new Writer() {
                public void write(char[] buffer, int offset, int length) throws IOException {
                    throw new IOException("disk full");
                }

                public void flush() {
                }

                public void close() {
                }
            });
            // Reached only if write returns normally, which the test treats as a failure.
            fail();
        } catch (IOException e) {
            assertEquals("The elements of the view could not be written.", e.getMessage());
            // The cast also checks the cause's type: any other cause fails the test with a
            // ClassCastException.
            assertEquals("The start of the layout could not be written.", ((ReportRenderException) e.getCause()).getMessage());
        }
    }
}
