/*
 * Declares one method through which an implementer reports a rubbish size as a long.
 */
package com.dorroro.junk.clean.callback;

public interface RubbishSizeProvider {

    long getRubbishSize();
}
