// Stand-in for the Simple-Commons License model: a license row whose link is a string resource.
package com.simplemobiletools.commons.models;

public class License {
    public final int titleId;
    public final int urlId;

    public License(int titleId, int urlId) {
        this.titleId = titleId;
        this.urlId = urlId;
    }
}
