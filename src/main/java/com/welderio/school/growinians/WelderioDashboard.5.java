package com.welderio.school.growinians;

import Objects.DashboardItem;
import Objects.MultipleStudentsObject;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;
import Utils.SessionManager;
import Utils.Urls;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.welderio.school.growinians.Students.SchoolClassesSections;
import com.welderio.school.growinians.admin.SchoolsBean;
import com.welderio.school.growinians.dashboard.GetStopPackagesAndSMS;
import com.welderio.school.growinians.dashboard.StudentsAdapter;
import com.welderio.school.growinians.firebase.MyHandler;
import com.welderio.school.growinians.firebase.NotificationSettings;
import com.welderio.school.growinians.library.Studentdata;
import com.welderio.school.growinians.login.ParentRes;
import com.welderio.school.growinians.superadmin.SuperAdminSchoolsobject;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public class WelderioDashboard extends AppCompatActivity implements ApiInterface {
    @BindView(R.id.listStudentsList)
    RecyclerView listStudents;
    @BindView(R.id.listStudentsListadmin)
    RecyclerView listStudentsListadmin;
    @BindView(R.id.imgstudent)
    ImageView imgstudent;
    @BindView(R.id.cardimg)
    CardView cardimg;
    @BindView(R.id.imgStudnent)
    CircleImageView studentImage;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtStudentSchoolName)
    TextView txtStudentSchool;
    @BindView(R.id.layoutHeadStudent)
    LinearLayout layoutStudnet;

    @BindView(R.id.txtTeacherName)
    TextView txtTeacherName;
    @BindView(R.id.txtTeacherSection)
    TextView txtTeacherSection;
    @BindView(R.id.txtTeacherPhone)
    TextView txtTeacherPhone;
    @BindView(R.id.imgHeadTeacherPic)
    CircleImageView imgTeacher;
    @BindView(R.id.layoutHeadTeacher)
    RelativeLayout layoutTeacher;

    ArrayList<MultipleStudentsObject> multipleStudentsList = new ArrayList<>();
    ArrayList<SuperAdminSchoolsobject> superAdminSchoolsobjectArrayList = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList1 = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> getStopPackagesAndSMSArrayList2 = new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesadmin=new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesemployee=new ArrayList<>();
    ArrayList<GetStopPackagesAndSMS> dynamicmodulesparent=new ArrayList<>();

    ArrayList<DashboardItem> dashboardArray = new ArrayList<>();

    ArrayList<String> ModulesIdadmin=new ArrayList<>();
    ArrayList<String> Modulenameadmin=new ArrayList<>();
    ArrayList<String> Statusadmin=new ArrayList<>();

    ArrayList<String> ModuleIDEMPID=new ArrayList<>();
    ArrayList<String> ModulenameEMPID=new ArrayList<>();
    ArrayList<String> StatusEMPID=new ArrayList<>();

    ArrayList<String> Moduleidparent=new ArrayList<>();
    ArrayList<String> Modulenameparent=new ArrayList<>();
    ArrayList<String> Statusparent=new ArrayList<>();

    ArrayList<String> MobileModulesId=new ArrayList<>();
    ArrayList<String> ischecked=new ArrayList<>();

    String UserID,PassWord;
    String[] spinnerList,spinneryears,spinneryearsid;
    ArrayList<SchoolClassesSections> schoolClassesSectionsArrayList = new ArrayList<>();
    ArrayList<Studentdata> studentdataArrayList = new ArrayList<>();
     ArrayList<SchoolsBean> schoolsBeanArrayList = new ArrayList<>();

    int Studentposition = 0;
    String Biometric = "False";
    String selectType = "Parent";

    SessionManager sessionManager;

    // Handles the server responses: module lists, student and teacher details,
    // school package data and the login results that open a new session.
    @Override
    public void requestCompleted(Object response, String reqType) {

        if (reqType.equals("StopPackageandSMS")) {
            getStopPackagesAndSMSArrayList1 = (ArrayList<GetStopPackagesAndSMS>) response;
        }
        if (reqType.equals("BiometricAttendance")){
            schoolsBeanArrayList = (ArrayList<SchoolsBean>)response;
            Log.e("biometric",""+schoolsBeanArrayList.size());
            Biometric = schoolsBeanArrayList.get(0).getIsBioMetricAttendance();
            Log.e("Biometeric",""+Biometric);
       }  else if (reqType.equals("BiometricAttendanceFail")){
            Biometric = "False";
        }

        if (AppController.getInstance().getrole().equals("3")){
            if (reqType.equals("AdminModuleslist")) {
                ModulesIdadmin.clear();
                Modulenameadmin.clear();
                Statusadmin.clear();
                dynamicmodulesadmin.clear();
                dashboardArray.clear();
                dynamicmodulesadmin = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("adminmodules", "" + dynamicmodulesadmin.size());
                GetDashboardAdminmodules();
            }

        }else if (AppController.getInstance().getrole().equals("0")) {
            if (reqType.equals("ParentModuleslist")) {
                Modulenameparent.clear();
                Moduleidparent.clear();
                Statusparent.clear();
                dynamicmodulesparent.clear();
                dashboardArray.clear();
                dynamicmodulesparent = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("parentmodules", "" + dynamicmodulesparent.size());
                GetDashboardParentmodules();
            }
        }
        else{
            if (reqType.equals("Employeemoduleslist")) {
                ModuleIDEMPID.clear();
                ModulenameEMPID.clear();
                StatusEMPID.clear();
                dynamicmodulesemployee.clear();
                dashboardArray.clear();
                dynamicmodulesemployee = (ArrayList<GetStopPackagesAndSMS>) response;
                Log.e("employeemodules", "" + dynamicmodulesemployee.size());
                GetDashboardEmployeemodules();
            }
        }

        if (reqType.equals("GetAcademicYear")) {

            studentdataArrayList.clear();
            studentdataArrayList = (ArrayList<Studentdata>) response;
        }

        if (reqType.equals("AcademicYearsList")) {
            schoolClassesSectionsArrayList = (ArrayList<SchoolClassesSections>) response;
            spinneryears=new String[schoolClassesSectionsArrayList.size()];
            spinneryearsid=new String[schoolClassesSectionsArrayList.size()];
            for(int i=0;i<schoolClassesSectionsArrayList.size();i++){
                spinneryears[i]=schoolClassesSectionsArrayList.get(i).getAcademicYear();
                spinneryearsid[i]=schoolClassesSectionsArrayList.get(i).getAcademicYearID();
            }

        }
         if (reqType.equals("studentslistadmin")) {
        multipleStudentsList = (ArrayList<MultipleStudentsObject>) response;
        Log.e("multipleStudentsList",""+multipleStudentsList.size());

        if (multipleStudentsList.size() > 0){
            listStudentsListadmin.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(WelderioDashboard.this, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setReverseLayout(true);
            listStudentsListadmin.setLayoutManager(linearLayoutManager);
            listStudentsListadmin.setHasFixedSize(true);
            StudentsAdapter uploadFileListRecyclerAdapter = new StudentsAdapter(getApplicationContext(), multipleStudentsList);
            listStudentsListadmin.setAdapter(uploadFileListRecyclerAdapter);
            listStudentsListadmin.setItemAnimator(new DefaultItemAnimator());
        }
    }

        if (reqType.equals("studentslist")) {
            multipleStudentsList = (ArrayList<MultipleStudentsObject>) response;
            if (multipleStudentsList.size() > 0) {
                layoutStudnet.setVisibility(View.VISIBLE);

                if (multipleStudentsList.size() > 1){
                    listStudents.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(WelderioDashboard.this, LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(true);
                listStudents.setLayoutManager(linearLayoutManager);
                listStudents.setHasFixedSize(true);
                StudentsAdapter uploadFileListRecyclerAdapter = new StudentsAdapter(getApplicationContext(), multipleStudentsList);
                listStudents.setAdapter(uploadFileListRecyclerAdapter);
                listStudents.setItemAnimator(new DefaultItemAnimator());
                }

                String photopath = "";
                if (multipleStudentsList.get(Studentposition).getPhoto().contains("../../")) {
                    photopath = multipleStudentsList.get(Studentposition).getPhoto().replace("../../", "/");
                } else {
                    photopath = multipleStudentsList.get(Studentposition).getPhoto().replace("~/", "/");
                }
                photopath = photopath.replaceAll(" ", "%20");

                Log.e("img path rqstcmplt", "" + photopath);

                if (!photopath.equals("")) {
                    String img = photopath;
                    Picasso.get()
                            .load(Urls.ImageUrl + img)
                            .placeholder(R.drawable.profile_image)
                            .error(R.drawable.profile_image)
                            .into(studentImage);
                } else {
                    studentImage.setImageResource(R.drawable.profile_image);
                }
                txtMainSchoolName.setText(multipleStudentsList.get(Studentposition).getSchoolName());
                txtStudentName.setText(multipleStudentsList.get(Studentposition).getChildName());
                txtStudentSchool.setText(AppController.getInstance().getSectionName());
        
                Log.e("Studentposition req", "" + Studentposition);
                updateParentData(Studentposition);
                if (AppController.getInstance().getroleADMIN().equals("0")){
                    imgstudent.setVisibility(View.GONE);
                    cardimg.setVisibility(View.GONE);
                }else{
                    imgstudent.setVisibility(View.VISIBLE);
                    cardimg.setVisibility(View.VISIBLE);
                }
            }
            ArrayList<String> studenIDs = new ArrayList<>();
            for (int i = 0; i < multipleStudentsList.size(); i++) {
                studenIDs.add(multipleStudentsList.get(i).getStudentID());
            }
            Urls.studentsIDs = studenIDs;
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
                registerWithNotificationHubs();
            } else {
                Alert.shortMessage(getApplicationContext(), "No internet connection");
            }
            if (!AppController.getInstance().getroleADMIN().equals("0")){
                if (multipleStudentsList.size()>0){
                    imgstudent.setVisibility(View.VISIBLE);
                    cardimg.setVisibility(View.VISIBLE);
                    String photopath = AppController.getInstance().getPhotoADMIN().replace("../../", "/").replace("~/", "/");
                    photopath = photopath.replaceAll(" ", "%20");
                    Log.e("yppimage", "" + photopath);
                    Picasso.get()
                            .load(Urls.ImageUrl + photopath)
                            .placeholder(R.drawable.profile_image)
                            .error(R.drawable.profile_image)
                            .into(imgstudent);

                    imgstudent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserID = AppController.getInstance().getuseridADMIN();
                            PassWord = AppController.getInstance().getpasswordADMIN();
                            Log.e("UsersADMIN",UserID);
                            sessionManager.saveuserid(UserID);
                            sessionManager.savepassword(PassWord);
                            submitLoginForm(UserID, PassWord);
                        }
                    });
                }else {
                    imgstudent.setVisibility(View.GONE);
                    cardimg.setVisibility(View.GONE);
                }
            }else {
                imgstudent.setVisibility(View.GONE);
                cardimg.setVisibility(View.GONE);
            }
            } else if (reqType.equals("teacher")) {
            layoutTeacher.setVisibility(View.VISIBLE);
                txtTeacherName.setText(AppController.getInstance().getUserName().trim());
            txtTeacherSection.setText(AppController.getInstance().getSchoolName());
            txtTeacherPhone.setText(AppController.getInstance().getPhone());

            String photopath = "";
            if (AppController.getInstance().getPhoto().contains("../../")) {
                photopath = AppController.getInstance().getPhoto().replace("../../", "/");
            } else {
                photopath = AppController.getInstance().getPhoto().replace("~/", "/");
            }
            photopath = photopath.replaceAll(" ", "%20");
            if (!photopath.equals("")) {
                String img = photopath;
                Picasso.get()
                        .load(Urls.ImageUrl + img)
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .into(imgTeacher);
            } else {
                imgTeacher.setImageResource(R.drawable.profile_image);
            }
            ArrayList<String> studenIDs = new ArrayList<>();
            for (int i = 0; i < multipleStudentsList.size(); i++) {

                studenIDs.add(AppController.getInstance().getEmpId());

            }
            Urls.EMPIDs = studenIDs;
            if (NetworkConncetion.CheckInternetConnection(WelderioDashboard.this)) {
                NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
                registerWithNotificationHubs();
            } else {
                Alert.shortMessage(getApplicationContext(), "No internet connection");
            }
        }else if (reqType.equals("SuperAdminSchools")){
            superAdminSchoolsobjectArrayList.clear();
            superAdminSchoolsobjectArrayList = (ArrayList<SuperAdminSchoolsobject>)response;
            spinnerList=new String[superAdminSchoolsobjectArrayList.size()];
            for(int i=0;i<superAdminSchoolsobjectArrayList.size();i++){
                spinnerList[i]=superAdminSchoolsobjectArrayList.get(i).getCategory();
            }
        }else if (reqType.equals("SchoolMobileModulesList")){
            MobileModulesId.clear();
            ischecked.clear();
            getStopPackagesAndSMSArrayList = (ArrayList<GetStopPackagesAndSMS>)response;
            for(int i = 0;i<getStopPackagesAndSMSArrayList.size();i++){
                MobileModulesId.add(getStopPackagesAndSMSArrayList.get(i).getMobileModulesId());
                ischecked.add(getStopPackagesAndSMSArrayList.get(i).getIsChecked());
            }
        }else if (reqType.equals("SchoolMobileModulesListNodata")){
            getStopPackagesAndSMSArrayList = (ArrayList<GetStopPackagesAndSMS>)response;

        }else if (reqType.equals("SchoolCurrentPacakge")){
            getStopPackagesAndSMSArrayList2 = (ArrayList<GetStopPackagesAndSMS>)response;

        } try {
            if (reqType.equals("Parentlogin")) {
                selectType = "Parent";
            } else if (reqType.equals("Teacherlogin")) {
                selectType = "Teacher";
            } else selectType = "Admin";

            if (reqType.equals("Parent")) {
                List<SelectUsersBean.ListParentDataContracts> listParentDataContracts = new ArrayList<>();
                List<SelectUsersBean.ListParentDataContracts> addAllData = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts = (List<SelectUsersBean.ListParentDataContracts>) response;
                sessionManager.createParentSession(listParentDataContracts);
                sessionManager.createLoginSession(true, reqType, WelderioDashboard.this);
            } else if (reqType.equals("Teacher") || reqType.equals("Admin") || reqType.equals("SuperAdmin")) {
                List<SelectUsersBean.ListTeacherDataContracts> listParentDataContracts = new ArrayList<>();
                List<SelectUsersBean.ListTeacherDataContracts> addAllData = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts = (List<SelectUsersBean.ListTeacherDataContracts>) response;
                sessionManager.createTeacherSession(listParentDataContracts, reqType);
                sessionManager.createLoginSession(true, reqType, WelderioDashboard.this);
            } else if (reqType.equals("Parentlogin")) {

                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.GetParentDataList> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>Aygo=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                List<ParentRes.GetParentDataList> addAllData = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getGetParentDataList();
                Aygo=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                sessionManager.saverole(roleid);
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                SharedPreferences sharedpref1;
                sharedpref1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedpref1.edit();
                editor1.putString("CURRENTACADMICYEARNAME", Aygo.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                sessionManager.saveAcadamicYear(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.saveCurrentAcadamicYear(Aygo.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(Aygo.get(0).getCURRENTACADAMICYEAR());
                Log.e("DBNAME",""+list.get(0).getDBName());
                sessionManager.createParentLoginSession(listParentDataContracts);

                sessionManager.createLoginSession(true, selectType, WelderioDashboard.this);
            }else if (reqType.equals("Teacherlogin")) {
                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.GetTeacherDataList> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>Aygo=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                List<ParentRes.GetTeacherDataList> addAllData = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getGetTeacherDataList();
                Aygo=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                sessionManager.saverole(roleid);
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                Log.e("DBNAME",""+list.get(0).getDBName());
                SharedPreferences sharedpref1;
                sharedpref1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedpref1.edit();
                editor1.putString("CURRENTACADMICYEARNAME", Aygo.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                sessionManager.saveAcadamicYear(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.saveCurrentAcadamicYear(Aygo.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(Aygo.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveTeacherSession(listParentDataContracts,selectType);
                sessionManager.createLoginSession(true, selectType, WelderioDashboard.this);
            }else if (reqType.equals("Adminlogin")) {
                ParentRes parentRes = (ParentRes)response;
                List<ParentRes.EmployeeDetails> listParentDataContracts = new ArrayList<>();
                List<ParentRes.AcademicYear>Aygo=new ArrayList<>();
                List<ParentRes.listStatedata>list =new ArrayList<>();
                List<ParentRes.EmployeeDetails> addAllData = new ArrayList<>();
                listParentDataContracts.clear();
                listParentDataContracts=parentRes.getEmployeeDetails();
                Aygo=parentRes.getAcademicYear();
                list=parentRes.getListStatedataList();
                String roleid=""+parentRes.getRole();
                String rolename=listParentDataContracts.get(0).getRoleName();
                sessionManager.createAdminSession(listParentDataContracts, selectType);


                sessionManager.saveAcadamicYear(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.saveAcadamicYearidlogin(Aygo.get(0).getCurrentAcademicYearID());
                sessionManager.savestatied(list.get(0).getDBName());
                sessionManager.savestateshortname(list.get(0).getShortName());
                sessionManager.saveroleid(list.get(0).getRoleId());
                sessionManager.saverole(roleid);
                SharedPreferences sharedpref1;
                sharedpref1 = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedpref1.edit();
                editor1.putString("CURRENTACADMICYEARNAME", Aygo.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYear(Aygo.get(0).getCURRENTACADAMICYEAR());
                sessionManager.saveCurrentAcadamicYearlogin(Aygo.get(0).getCURRENTACADAMICYEAR());
                editor1.commit();
                String rolemy="";
                if (roleid.equals("29")){
                    rolemy="SuperAdmin";
                }else if (roleid.equals("22")){
                    rolemy="Watchman";
                }else if (roleid.equals("127")){
                    rolemy="HostelIncharge";
                } else if (roleid.equals("97")){
                    rolemy="Librarian";
                }else if (roleid.equals("10")){
                    rolemy="Driver";
                }else if (roleid.equals("161")){
                    rolemy="Coordinator";
                }else {
                    rolemy="Admin";
                }

                sessionManager.createLoginSessionForAdmin(true, rolemy,roleid,rolename, WelderioDashboard.this);
            }

            SharedPreferences sharedpref = this.getSharedPreferences("loginterm", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpref.edit();
            editor.putString("pswd", AppController.getInstance().getpassword());
            editor.commit();
        } catch (Exception e) {
            Log.e("login", "--"+e.toString());
            Alert.shortMessage(WelderioDashboard.this, "Something Went Wrong Please try Again..");

        }
    }
}
