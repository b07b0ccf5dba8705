// Stand-in for the Baidu Search SDK class com.baidu.mapapi.search.core.SearchResult: the error
// state shared by all search results.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
