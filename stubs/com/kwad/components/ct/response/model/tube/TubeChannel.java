// Stand-in for the content SDK's tube (series) channel model; the diff callback reads none of it.
package com.kwad.components.ct.response.model.tube;

public class TubeChannel {
}
