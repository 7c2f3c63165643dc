/*
 * Plain holder for one login record: IP, city, state, country, browser, OS and login time, each a
 * String with a matching setter and getter. Nothing is validated or converted, so each field stays
 * null until its setter is called.
 */
package fenretia.in;

public class Data
{

    private String Ip;



    private String City;



    private String State;



    private String Country;



    private String Browser;



    private String Os;



    /**
     * Kept as a String, so whatever time format the caller supplies is stored and returned
     * unparsed.
     */
    private String login_time;

    public void setIp(String Ip){
        this.Ip = Ip;
    }
    public String getIp(){
        return this.Ip;
    }
    public void setCity(String City){
        this.City = City;
    }
    public String getCity(){
        return this.City;
    }
    public void setState(String State){
        this.State = State;
    }
    public String getState(){
        return this.State;
    }
    public void setCountry(String Country){
        this.Country = Country;
    }
    public String getCountry(){
        return this.Country;
    }
    public void setBrowser(String Browser){
        this.Browser = Browser;
    }
    public String getBrowser(){
        return this.Browser;
    }
    public void setOs(String Os){
        this.Os = Os;
    }
    public String getOs(){
        return this.Os;
    }
    public void setLogin_time(String login_time){
        this.login_time = login_time;
    }
    public String getLogin_time(){
        return this.login_time;
    }

}
