package app.model;

import java.io.Serializable;

/** The company and job position of a contact. */
public class OrganizationEntry implements Serializable {
    public String company;
    public String jobPosition;

    public OrganizationEntry(String company, String jobPosition) {
        this.company = company;
        this.jobPosition = jobPosition;
    }
}
