/*
 * Header set with no entries, for requests sent without custom headers.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.Headers;

public class EmptyHeaders extends BaseHeaders {

}
