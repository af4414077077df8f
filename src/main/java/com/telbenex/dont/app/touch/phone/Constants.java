/*
 * Holds shared constants. The action strings are compared by MyService.onStartCommand, and the
 * notification id is passed to startForeground. Each endpoint constant is the private ROOT_URL
 * prefix joined to one script name.
 */
package com.telbenex.dont.app.touch.phone;

public class Constants {
    public interface ACTION {
        public static String MAIN_ACTION = "com.marothiatechs.foregroundservice.action.main";
        public static String PREV_ACTION = "com.marothiatechs.foregroundservice.action.prev";
        public static String PLAY_ACTION = "com.marothiatechs.foregroundservice.action.play";
        public static String INIT_ACTION = "com.marothiatechs.foregroundservice.action.init";
        public static String NEXT_ACTION = "com.marothiatechs.foregroundservice.action.next";
        /**
         * MyService compares the incoming action to this string and to STOPFOREGROUND_ACTION with
         * equals, so senders must use these exact strings.
         */
        public static String STARTFOREGROUND_ACTION = "com.marothiatechs.foregroundservice.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.marothiatechs.foregroundservice.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        /**
         * Passed to startForeground; Android rejects a foreground notification id of zero.
         */
        public static int FOREGROUND_SERVICE = 101;
    }

    /**
     * Every URL_ constant below starts with this prefix, so changing it moves all of them
     * together.
     */
    private static final String ROOT_URL = "http://192.168.8.101/PakSecure/v1/";
    public static final String URL_USER_REGISTER = ROOT_URL+"registerUser.php";
    public static final String URL_USER_LOGIN = ROOT_URL+"userLogin.php";
    public static final String URL_ALL_EVENTS = ROOT_URL+"getAllEvents.php";
    public static final String URL_EVENT_DETAIL = ROOT_URL+"getEventDetails.php";
    public static final String URL_EVENT_REGISTER = ROOT_URL+"registerEvent.php";
    public static final String URL_COMPLAINT_REGISTER = ROOT_URL+"registerComplaint.php";
    public static final String URL_MISSING_PERSON_REGISTER = ROOT_URL+"registerMissingPerson.php";
    public static final String URL_ALL_MISSING_PERSON = ROOT_URL+"getAllMissingPerson.php";

}
