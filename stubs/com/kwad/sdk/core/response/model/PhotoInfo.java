// Stand-in for the content SDK's photo model: the parts the presenters read.
package com.kwad.sdk.core.response.model;

public class PhotoInfo {
    public BaseInfo baseInfo = new BaseInfo();
    public AuthorInfo authorInfo = new AuthorInfo();

    public static class BaseInfo {
        /** Where the watermark goes: 0 nowhere, 2 left, any other value right. */
        public int waterMarkPosition;
    }

    public static class AuthorInfo {
        public String authorName;
    }
}
