/*
 * Pairs a passenger id with a passenger value, set through the two-argument constructor or the
 * setters; the no-argument constructor leaves both null.
 */
package com.telneria.gwyc.sdk.entity.body;

public class PeerPeopleBody {
    private String passengerId;
    private String passenger;

    public PeerPeopleBody() {

    }

    /**
     * Arguments go in id-first order; both are Strings, so swapping them compiles without
     * complaint.
     */
    public PeerPeopleBody(String passengerId, String passenger) {
        this.passengerId = passengerId;
        this.passenger = passenger;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }
}
