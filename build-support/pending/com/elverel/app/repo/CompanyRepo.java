package com.elverel.app.repo;

public class CompanyRepo extends BaseRepo {
}
