package fenretia.in.response;

/**
 * An entry of PersonalResponse "personal_info": the same keys as Profile_info.
 */
public class Personal_info extends Profile_info {
}
