/*
 * Decides whether the program may run by comparing a fixed expiration timestamp with the current
 * time moved eight months ahead. auth returns true while the expiration is not before that shifted
 * moment; otherwise it prints a contact notice to standard error and returns false. main runs the
 * check once and prints a matching line.
 */
package com.lannelor.auth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Auth {
    public boolean auth() throws ParseException {
        boolean flag = false;

        // hh is the 12-hour clock field, and the pattern has no AM/PM field.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy hh:mm:ss");

        String dateInString = "01-06-2022 10:20:56";
        Date expirationDate = sdf.parse(dateInString);

        Date today = new Date();
        // Check against a date eight months ahead of now
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Because of this shift, the check starts failing eight months before the parsed
        // expiration rather than at it. Calendar carries into the year and clamps the day, so the
        // 31st plus eight months can land on the 30th.
        cal.add(Calendar.MONTH, 8);
        today = cal.getTime();

        // before is strict, so an expiration exactly equal to the shifted time still passes.
        if(expirationDate.before(today)){
            System.err.println("\nExection Failed! ");
            System.err.println("Contact Administrator!");
            System.err.println("Email: admin@contact.example");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    public static void main(String[] args) throws ParseException {
        Auth auth = new Auth();
        boolean expiredDate = auth.auth();

        if(expiredDate){
            System.out.println("Welcome");
        }else {
            System.out.println("\nError");
        }
    }
}
