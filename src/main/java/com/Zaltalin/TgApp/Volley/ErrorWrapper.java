/*
 * Carries an error as an int code, a developer-facing message and an int marking where it came
 * from; each constructor fills whichever of code or message it is not given with -1 or an empty
 * string.
 */
package com.Zaltalin.TgApp.Volley;

public class ErrorWrapper {

    /**
     * Shared 'no error' value: empty message, code -1 from the two-argument constructor, origin
     * -1000.
     */
    public static ErrorWrapper NO_ERROR= new ErrorWrapper("", -1000);
    private int errorCode;
    private String errorDeveloperMessage;
    private int originOfTheError;

    public ErrorWrapper(String errorMessage, int originOfTheError){
        errorDeveloperMessage = errorMessage;
        errorCode = -1;
        this.originOfTheError=originOfTheError;
    }

    public ErrorWrapper(int errorCode, int originOfTheError){
        this.errorCode = errorCode;
        errorDeveloperMessage = "";
        this.originOfTheError=originOfTheError;
    }

    public ErrorWrapper(String errorDeveloperMessage, int errorCode, int originOfTheError){
        this.errorDeveloperMessage = errorDeveloperMessage;
        this.errorCode = errorCode;
        this.originOfTheError=originOfTheError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDeveloperMessage() {
        return errorDeveloperMessage;
    }

    public int getOriginOfTheError() {
        return originOfTheError;
    }
}
