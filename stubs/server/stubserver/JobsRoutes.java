package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The HR server of the jobs part (hr.example): system parameter lists, jobs, enterprises with their
 * qualifications, resumes with their parts. Every answer is {"status":..., "body":...}; status 200
 * carries the body, 404 names a row that isn't there.
 */
public final class JobsRoutes {
  private JobsRoutes() {
  }

  public static void register(StubServer server) {
    Store store = server.store;
    server.route("/hr/app/sysparam/getItemList.html",
        r -> ok(Collections.singletonMap("itemList", store.find("hr_item", where("pcode", r.param("pcode"))))));

    // A job is listed with its enterprise's name and logo; a job whose enterprise isn't there is not.
    server.route("/hr/app/job/getJobList.html", r -> {
      List<Map<String, Object>> jobs = new ArrayList<>();
      for (Map<String, Object> job : store.select("hr_job", row -> filtered(r, row, "ENTERPRISE_ID", "SALARY", "GZJY", "XL"))) {
        Map<String, Object> enterprise = store.first("hr_enterprise", where("ID", job.get("ENTERPRISE_ID")));
        if (enterprise != null) {
          Map<String, Object> listed = new LinkedHashMap<>(job);
          listed.put("ENTERPRISE_NAME", enterprise.get("NAME"));
          listed.put("ENTERPRISE_LOGO", enterprise.get("LOGO"));
          jobs.add(listed);
        }
      }
      return ok(Collections.singletonMap("jobList", Store.page(jobs, r.intParam("currentPage", 1), r.intParam("showCount", 10))));
    });
    server.route("/hr/app/job/getJobById.html", r -> found(store.first("hr_job", where("ID", r.param("ID")))));

    server.route("/hr/app/enterprise/getEnterpriseById.html", r -> {
      Map<String, Object> enterprise = store.first("hr_enterprise", where("ID", r.param("ID")));
      return found(enterprise == null ? null : Collections.singletonMap("enterprise", enterprise));
    });
    server.route("/hr/app/enterprise/getQuaList.html",
        r -> ok(store.find("hr_qualification", where("ENTERPRISE_ID", r.param("ENTERPRISE_ID")))));

    server.route("/hr/app/resume/getResumeList.html", r -> ok(Collections.singletonMap("resumeList",
        Store.page(store.rows("hr_resume"), r.intParam("currentPage", 1), r.intParam("showCount", 10)))));
    server.route("/hr/app/resume/getResumeInfo.html", r -> {
      Map<String, Object> resume = store.first("hr_resume", where("ID", r.param("RESUME_ID")));
      return found(resume == null ? null : Collections.singletonMap("RESUME", resume));
    });
    resumePart(server, "getIntentionList", "hr_resume_intention", "resumeintentionList");
    resumePart(server, "getWorkList", "hr_resume_work", "resumeworkList");
    resumePart(server, "getEducationList", "hr_resume_education", "resumeeducationList");
    resumePart(server, "getTrainingList", "hr_resume_training", "resumetrainingList");
  }

  private static void resumePart(StubServer server, String name, String table, String key) {
    server.route("/hr/app/resume/" + name + ".html", r -> ok(Collections.singletonMap(key,
        server.store.find(table, where("RESUME_ID", r.param("RESUME_ID"))))));
  }

  /** Whether the row has each named param's value; a param left out or empty doesn't filter. */
  private static boolean filtered(Request request, Map<String, Object> row, String... names) {
    for (String name : names) {
      String value = request.param(name);
      if (value != null && !value.isEmpty() && !value.equals(Store.text(row.get(name)))) {
        return false;
      }
    }
    return true;
  }

  private static Map<String, Object> where(String column, Object value) {
    return Collections.singletonMap(column, value);
  }

  private static Map<String, Object> ok(Object body) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", 200);
    answer.put("body", body);
    return answer;
  }

  private static Map<String, Object> found(Object body) {
    if (body != null) {
      return ok(body);
    }
    Map<String, Object> answer = ok(null);
    answer.put("status", 404);
    return answer;
  }
}
