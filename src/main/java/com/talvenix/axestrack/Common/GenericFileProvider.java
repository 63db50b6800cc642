/*
 * Subclasses FileProvider with no changes, giving the app its own provider class to declare.
 */
package com.talvenix.axestrack.Common;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
