/*
 * Screen that reads a date entered by the user as a Hijri date, converts it to its Gregorian
 * equivalent, and shows the age from that date to today in both calendars, with Arabic weekday and
 * month names. onCreate loads a banner and an interstitial ad, looks up the views and attaches the
 * key, text, radio, date and button listeners, each given this activity. calculateAge reads the
 * birthDate field, which must be set before it runs, and writes its results into four text views.
 */
package com.calrorel.m3rag;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.IslamicChronology;

public class calcut_age extends AppCompatActivity {


    public EditText dayInput, monthInput, yearInput;
    /**
     * Holds today's date. currentMonth comes from java.util.Calendar and is zero-based (January is
     * 0), the same numbering DatePicker uses in init below.
     */
    public int currentDay, currentYear, currentMonth;
    public Button calculateButton;
    public TextView currentAgeText, islamicDateText, islamicAgeText, miladiDateText;
    public DatePicker datePicker;
    public Calendar calendar;
    /**
     * Entered date that calculateAge reads; its year, month and day numbers are later reused as
     * Hijri values. If it is still null when calculateAge runs, the exception is caught and the
     * error text stays on screen.
     */
    public DateTime birthDate;
    public LocalDate today;

    public InterstitialAd interstitialAd;
    public AdView mAdView;
    public boolean adShown = false;


    // دالة لإنقاص السنة
    public void decreaseYear(View view) {
        // Steps 20 years at a time and keeps the month and day; increaseYear mirrors this.
        int year = datePicker.getYear();
        datePicker.updateDate(year - 20, datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    // دالة لزيادة السنة
    public void increaseYear(View view) {
        int year = datePicker.getYear();
        datePicker.updateDate(year + 20, datePicker.getMonth(), datePicker.getDayOfMonth());
    }


    //------------------
    //  رسالة تنبيه
    //--------------------
    public void note_diaog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color=\"#CD0000\"><b>ملاحظة:</b></font>"));
        builder.setMessage(Html.fromHtml("<font color=\"#000000\">يظهر العمر على الهجري أكبر من الميلادي، لأن السنة الهجرية 354 يوم بينما الميلادية 365 يوم، الفرق بين التقويمين حوالي 11 يوم في كل سنة، وكل 32 سنة فرق 1 سنة."));
        builder.setPositiveButton("رجوع", new DialogButtonListener(this, 4));
        builder.show();
    }

    @Override
 //++++++++++++++++++++++++++
    // ++ زر </ back > للخروج  ++
    //+++++++++++++++++++++++++++

 public final void onBackPressed() {
 		// finishDelayed only queues PostedJob to run 320 ms later, so that job runs after finish()
 		// and the default back handling below have been called.
 		finishDelayed();
        finish();
 		super.onBackPressed();
 	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_calcut_age);


  //+++++++++++++++++++++++++++
  //  تشغيل الاعلانات

    MobileAds.initialize(this, new NoOpCallback());


    //banner
        AdView bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(getResources().getString(R.string.admob_claender));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

//++++++++++++++++++++++++++++++++++
     // - Interstitial -
//++++++++++++++++++++++++++++++++++
        InterstitialAd.load(this, getResources().getString(R.string.admob_in_age), adRequest, new AdLoadCallback(this, 4));

// go back
   findViewById(R.id.back).setOnClickListener(new AgeCalcClickListener(this, 1));



        // الـ متغيرات
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay= calendar.get(Calendar.DAY_OF_MONTH);
        islamicAgeText = findViewById(R.id.islamic_age_text);
        islamicDateText = findViewById(R.id.islamic_date_text);
        currentAgeText = findViewById(R.id.d_current_age_text);
        miladiDateText=findViewById(R.id.miladi_date_text);


        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay= calendar.get(Calendar.DAY_OF_MONTH);

        Log.d("calender",String.valueOf(currentYear));
        Log.d("calender",String.valueOf(currentMonth));
        Log.d("calender",String.valueOf(currentDay));


        // إعداد التقويم المبدئي


        datePicker = findViewById(R.id.datePicker);
        // Limits picking to today or earlier.
        datePicker.setMaxDate(new Date().getTime()); // تحديد الأقصى ليكون اليوم




        // ربط الأزرار بواجهة المستخدم


        calculateButton = findViewById(R.id.button);

        // ربط مكونات الإدخال بواجهة المستخدم
        yearInput = findViewById(R.id.year);
        monthInput = findViewById(R.id.month);
        dayInput = findViewById(R.id.day);
        ImageView resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(new AgeCalcClickListener(this, 2));
        yearInput.requestFocus();

        yearInput.setOnKeyListener(new EnterKeyListener(this, 0));
        monthInput.setOnKeyListener(new EnterKeyListener(this, 1));
        dayInput.setOnKeyListener(new EnterKeyListener(this, 2));
        dayInput.addTextChangedListener(new DateFieldWatcher(this, 0));
        monthInput.addTextChangedListener(new DateFieldWatcher(this, 1));

//RadioGroup
   RadioGroup radioGroup= findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new CalendarTypeListener(this));





        // إعداد حدث زر الحساب
        calculateButton.setOnClickListener(new AgeCalcClickListener(this, 0));

    // تهيئة يوم الشهر مبدئيا يوم موجود


    datePicker.init(currentYear, currentMonth, currentDay, new DateChangeListener(this));

}




 // تنفيذ مؤجل بعد 320 ملي ثانية
	public final void finishDelayed(){

        new Handler().postDelayed(new PostedJob(this,15),320);

    }



    public final void calculateAge() {
        try{
            // These error texts are written first so that any exception below leaves them on
            // screen; a successful run overwrites all three.
            islamicAgeText.setText("هناك خطأ ما، تأكد أن أماكن وقيمة الأرقام صحيحة");
            currentAgeText.setText("أو ربما تم تجاوز حدود التاريخ");
            islamicDateText.setText("يبدأ التحويل بعام: 1/1/1 هـ");


            // التاريخ المدخل يُقرأ كتاريخ هجري ويُحوَّل إلى ميلادي

            DateTime gregorianTime ;
            DateTime hijriTime ;
            DateTime finalHijriTime ;
            // Converts to the Gregorian chronology only to read plain year, month and day numbers
            // from the entered date.
            gregorianTime = birthDate.withChronology(GregorianChronology.getInstance());
            int yer = gregorianTime.getYear();
            int mont = gregorianTime.getMonthOfYear();
            int da = gregorianTime.getDayOfMonth();


            // Reuses those numbers as an Islamic year, month and day at midnight, so fields
            // 1400/1/1 become 1 Muharram 1400. A day number the Islamic month does not have
            // throws, and the exception is caught below.
            hijriTime = new DateTime(yer,mont,da,0,0, IslamicChronology.getInstance());
            // This is the same instant seen in the Gregorian calendar. It gives the Gregorian
            // birth date that is displayed and used for the Gregorian age.
            finalHijriTime = hijriTime.withChronology(GregorianChronology.getInstance());
            int yea = finalHijriTime.getYear();
            int monthi =finalHijriTime.getMonthOfYear();
            int dayi_h =finalHijriTime.getDayOfMonth();
            // Joda numbers weekdays from 1 (Monday) to 7 (Sunday). The weekday is the same in both
            // calendars, so one value serves both date lines.
            int dayOfWeek =finalHijriTime.getDayOfWeek();


            LocalDate birthDate_h = new LocalDate(yea, monthi, dayi_h);

            // today date
            LocalDate todayDate = new LocalDate();
            // Year-month-day period from the Gregorian birth date to today. Days are counted only
            // after whole months, so Gregorian month lengths decide how the remainder splits.
            Period ageMiladi = new Period(birthDate_h, todayDate, PeriodType.yearMonthDay());

            currentAgeText.setText(ageMiladi.getYears()+"سنة، " +
                    ageMiladi.getMonths()+"أشهر، "+ageMiladi.getDays()+"يوم");


            // Calculate Hijri age


            DateTime now_H= new  DateTime()
                    .withChronology(GregorianChronology.getInstance()).withChronology(IslamicChronology.getInstance());


            // Both ends use the Islamic chronology, so the months counted here are Islamic months,
            // and the year-month-day type drops the time of day since midnight. Islamic years are
            // about 11 days shorter, so this age usually comes out larger than the Gregorian one.
            Period agei = new Period(hijriTime, now_H, PeriodType.yearMonthDay());
            islamicAgeText.setText(agei.getYears()+"سنة، " +
                    agei.getMonths()+"أشهر، "+agei.getDays()+"يوم");




//            Date

            String m_day = null;
            // getDayOfWeek only returns 1 to 7, so m_day is always set before it is used below.
            switch (dayOfWeek) {
                case 1: m_day = "الإثنين، ";

                    break;
                case 2: m_day = "الثلاثاء، ";

                    break;
                case 3: m_day = "الأربعاء، ";

                    break;
                case 4: m_day = "الخميس، ";

                    break;
                case 5: m_day = "الجمعة، ";

                    break;
                case 6: m_day = "السبت، ";

                    break;
                case 7: m_day = "الأحد، ";

                    break;
            }

            // Gregorian line: weekday, day, month name, then year/month/day in digits.
            switch (monthi) {

                case 1: miladiDateText.setText(m_day+dayi_h+"كانون الثاني/يناير، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 2: miladiDateText.setText(m_day+dayi_h+"شباط/فبراير، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 3: miladiDateText.setText(m_day+dayi_h+"آذار/مارس، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 4: miladiDateText.setText(m_day+dayi_h+"نيسان/أبريل، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 5: miladiDateText.setText(m_day+dayi_h+"أيار/مايو، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 6: miladiDateText.setText(m_day+dayi_h+"حزيران/يونيو، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 7: miladiDateText.setText(m_day+dayi_h+"تموز/يوليو، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 8: miladiDateText.setText(m_day+dayi_h+"آب/أغسطس، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 9: miladiDateText.setText(m_day+dayi_h+"أيلول/سبتمبر، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 10: miladiDateText.setText(m_day+dayi_h+"تشرين الأول/أكتوبر، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 11: miladiDateText.setText(m_day+dayi_h+"تشرين الثاني/نوفمبر، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
                case 12: miladiDateText.setText(m_day+dayi_h+"كانون الأول/ديسمبر، ("+yea+"/"+monthi+"/"+dayi_h+")");
                    break;
            }



            // Hijri line: the same layout, built from the Islamic numbers read from the entered
            // date.
            switch (mont) {

                case 1: islamicDateText.setText(m_day+da+"محرم، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 2: islamicDateText.setText(m_day+da+"صفر، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 3: islamicDateText.setText(m_day+da+"ربيع الأول، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 4: islamicDateText.setText(m_day+da+"ربيع الثاني، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 5: islamicDateText.setText(m_day+da+"جمادى الأول، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 6: islamicDateText.setText(m_day+da+"جمادى الثاني، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 7: islamicDateText.setText(m_day+da+"رجب، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 8: islamicDateText.setText(m_day+da+"شعبان، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 9: islamicDateText.setText(m_day+da+"رمضان، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 10: islamicDateText.setText(m_day+da+"شوال، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 11: islamicDateText.setText(m_day+da+"ذو القعدة، ("+yer+"/"+mont+"/"+da+")");
                    break;
                case 12: islamicDateText.setText(m_day+da+"ذو الحجة، ("+yer+"/"+mont+"/"+da+")");
                    break;
            }



        }catch(Exception e){
            // Only logs the exception; the error texts set at the start stay visible.
            e.printStackTrace();
        }
    }

}
