// Stand-in for the base library com.leo.afbaselibrary: one page of a paged answer,
// JSON {"content":[...],"totalPages":n}.
package com.leo.afbaselibrary.nets.entities;

import java.util.List;

public class PageListEntity<T> {
    private List<T> content;
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
