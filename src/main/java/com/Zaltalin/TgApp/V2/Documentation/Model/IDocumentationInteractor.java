/*
 * Contract for the source of the documentation page address.
 */
package com.Zaltalin.TgApp.V2.Documentation.Model;

public interface IDocumentationInteractor {

    String getUrlDocumentation();
}
