/*
 * Holds the parsed login reply as read-only data: the role string, the lists of parent, teacher,
 * employee, academic-year and state rows, and a nested row class for each. There are no setters or
 * constructors, so whatever builds it must assign the private fields directly, and any field it
 * leaves unset stays null. Every getter returns the stored list object itself, not a copy.
 */
package com.welderio.school.growinians.login;

import java.util.List;

/**
 * The login reply: the role, the user's rows (a parent's children, a teacher, or an employee),
 * the academic year and the state's database.
 */
public class ParentRes {

    private String Role;
    /**
     * Inside ParentRes, a field named after a nested class obscures that class in expressions, so
     * a bare GetParentDataList, GetTeacherDataList, EmployeeDetails or AcademicYear there means
     * the field. Type positions such as List<GetParentDataList> still name the class.
     */
    private List<GetParentDataList> GetParentDataList;
    private List<GetTeacherDataList> GetTeacherDataList;
    private List<EmployeeDetails> EmployeeDetails;
    private List<AcademicYear> AcademicYear;
    /**
     * Unlike the other lists, this field's name differs from its element class listStatedata, so
     * it obscures nothing.
     */
    private List<listStatedata> listStatedataList;

    /**
     * May be null if the role was never set, so a comparison like "Parent".equals(getRole())
     * avoids a NullPointerException.
     */
    public String getRole() {
        return Role;
    }

    public List<GetParentDataList> getGetParentDataList() {
        return GetParentDataList;
    }

    public List<GetTeacherDataList> getGetTeacherDataList() {
        return GetTeacherDataList;
    }

    public List<EmployeeDetails> getEmployeeDetails() {
        return EmployeeDetails;
    }

    /**
     * A list, so callers must pick an entry such as the first; an empty or null list leaves no
     * year to read.
     */
    public List<AcademicYear> getAcademicYear() {
        return AcademicYear;
    }

    public List<listStatedata> getListStatedataList() {
        return listStatedataList;
    }

    /**
     * One student row: both parents' names, the student's names and id, and the school, class and
     * section ids, all as strings.
     */
    public static class GetParentDataList {

        private String ParentID;
        private String FatherFirstname;
        private String FatherLastname;
        private String MotherFirstname;
        private String MotherLastname;
        private String FirstName;
        private String LastName;
        private String StudentID;
        private String SchoolName;
        private String SchoolShortName;
        private String School_ID;
        /**
         * Ids arrive as text, so comparing them with other ids needs equals, not ==; an id such as
         * "12" is not parsed into a number anywhere here.
         */
        private String Sectionid;
        private String ClassID;
        private String PUIDAI;
        private String Photo;
        private String VideoLink;
        private String PersonType;
        private String SectionName;

        public String getParentID() {
            return ParentID;
        }

        public String getFatherFirstname() {
            return FatherFirstname;
        }

        public String getFatherLastname() {
            return FatherLastname;
        }

        public String getMotherFirstname() {
            return MotherFirstname;
        }

        public String getMotherLastname() {
            return MotherLastname;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getStudentID() {
            return StudentID;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getSchoolShortName() {
            return SchoolShortName;
        }

        public String getSchool_ID() {
            return School_ID;
        }

        public String getSectionid() {
            return Sectionid;
        }

        public String getClassID() {
            return ClassID;
        }

        public String getPUIDAI() {
            return PUIDAI;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getVideoLink() {
            return VideoLink;
        }

        public String getPersonType() {
            return PersonType;
        }

        public String getSectionName() {
            return SectionName;
        }
    }

    /**
     * One teacher's row: contact details, photo and video link, school, attendance type, a
     * class-teacher flag and two subject names, all kept as strings.
     */
    public static class GetTeacherDataList {

        private String Name;
        private String EmailID;
        private String EmpID;
        private String Photo;
        private String VideoLink;
        private String Phone;
        private String PersonType;
        private String SchoolName;
        private String SchoolShortName;
        private String SchoolID;
        private String AttendanceType;
        /**
         * The class-teacher flag is text, not a boolean, so callers must compare it to whatever
         * literal the reply uses.
         */
        private String IsClassTeacher;
        private String FirstSubject;
        private String SecondSubject;

        public String getName() {
            return Name;
        }

        public String getEmailID() {
            return EmailID;
        }

        public String getEmpID() {
            return EmpID;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getVideoLink() {
            return VideoLink;
        }

        public String getPersonType() {
            return PersonType;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getSchoolShortName() {
            return SchoolShortName;
        }

        public String getSchoolID() {
            return SchoolID;
        }

        public String getAttendanceType() {
            return AttendanceType;
        }

        public String getIsClassTeacher() {
            return IsClassTeacher;
        }

        public String getFirstSubject() {
            return FirstSubject;
        }

        public String getSecondSubject() {
            return SecondSubject;
        }

        public String getPhone() {
            return Phone;
        }
    }

    /**
     * One employee's row, like the teacher's but with RoleName and without subjects. Its e-mail
     * and id fields are Email_ID and EmployeeID rather than the teacher row's EmailID and EmpID,
     * so code reading either kind must use the matching getter.
     */
    public static class EmployeeDetails {

        private String Name;
        private String Email_ID;
        private String EmployeeID;
        private String Photo;
        private String SchoolName;
        private String SchoolShortName;
        private String SchoolID;
        private String AttendanceType;
        private String IsClassTeacher;
        private String RoleName;
        private String VideoLink;
        private String Phone;
        private String PersonType;

        public String getName() {
            return Name;
        }

        public String getEmail_ID() {
            return Email_ID;
        }

        public String getEmployeeID() {
            return EmployeeID;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getSchoolShortName() {
            return SchoolShortName;
        }

        public String getSchoolID() {
            return SchoolID;
        }

        public String getAttendanceType() {
            return AttendanceType;
        }

        public String getIsClassTeacher() {
            return IsClassTeacher;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getVideoLink() {
            return VideoLink;
        }

        public String getPersonType() {
            return PersonType;
        }

        public String getPhone() {
            return Phone;
        }
    }

    /**
     * The current academic year as a label and its id, both strings.
     */
    public static class AcademicYear {

        private String CURRENTACADAMICYEAR;
        private String CurrentAcademicYearID;

        public String getCURRENTACADAMICYEAR() {
            return CURRENTACADAMICYEAR;
        }

        public String getCurrentAcademicYearID() {
            return CurrentAcademicYearID;
        }
    }

    /**
     * One state row: a database name, a short name and a role id, each a string.
     */
    public static class listStatedata {

        private String DBName;
        private String ShortName;
        private String RoleId;

        public String getDBName() {
            return DBName;
        }

        public String getShortName() {
            return ShortName;
        }

        public String getRoleId() {
            return RoleId;
        }
    }
}
