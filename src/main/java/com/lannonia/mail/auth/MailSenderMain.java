/*
 * Builds a Google Maps directions link from a start and a destination and mails it through
 * sendMailThreeParams. Whether anything is sent depends on the expiry check and the configuration.
 */
package com.lannonia.mail.auth;

import java.text.ParseException;

public class MailSenderMain {

    public static void main(String [] args) throws ParseException {
        ConfirmationMailer cm = new ConfirmationMailer();
        String fromDirection = "560040";
        // Spaces become plus signs so that each place stays one URL path segment.
        fromDirection = fromDirection.replaceAll(" ", "+");
        String toDirection = "Cofee Day, Malleswarmm, Bangalore";
        toDirection = toDirection.replaceAll(" ", "+");
        String directionsUrl = "https://www.google.com/maps/dir/" + fromDirection + "/" + toDirection;
        directionsUrl = directionsUrl.replaceAll(" ", "");
        cm.sendMailThreeParams( "admin@contact.example", "Alert Message", directionsUrl);
    }
}
