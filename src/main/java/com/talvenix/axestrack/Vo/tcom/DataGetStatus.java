package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Generic result row returned by several calls.
 */
public class DataGetStatus implements Serializable {
    /**
     *{
     * 	"Table": [{
     * 		"Return_Type": "error",
     * 		"Msg": "Policy Not Found",
     * 		"Info": "",
     * 		"error": "This is error message",
     * 		"success": "This is Success Message"
     *  }

     */
    public class Status implements Serializable{

        /**
         * Return_Type : error
         * Msg : Policy Not Found
         * Info :
         * error : This is error message
         * success : This is Success Message
         */

        public String Return_Type;
        /**
         * Msg is the headline text; Info may be an empty string.
         */
        public String Msg;
        public String Info;
        public String error;
        public String success;
    }

    /**
     * In the sample, error and success are both filled while Return_Type is "error", so choose the
     * message by Return_Type, not by which field is non-empty.
     */
    public ArrayList<Status> Table;
}
