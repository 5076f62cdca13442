// Stand-in for the content SDK's plug-in loader: marks a context whose theme the loader overrides.
package com.kwai.sodler.lib.kwai.theme;

public interface ThemeOverride {
}
